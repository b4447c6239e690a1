/*
 * Loads a company's latest contacts and turns the result into FetchCompanyLatestContactsAction
 * dispatches. execute dispatches Loading, asks the remote source only when the on-memory contact
 * setting is enabled, then maps each ContactPageState to exactly one outcome action. invoke
 * converts an organization code to the company id and calls execute.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.state.ContactPageState
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import screeninstance.Dispatcher

class FetchCompanyLatestContactsActionCreator(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    suspend fun execute(companyId: CompanyId) {
        dispatcher.dispatch(FetchCompanyLatestContactsAction.Loading)
        // When the setting is off, no request is made and ContactPageState.Loading is used as the
        // result, so the when below reports Empty.
        val state: ContactPageState = if (repository.companyRepository.companyOnMemoryDataSource.isContactSettingEnabled()) {
            repository.companyRepository.companyV2RemoteDataSource.fetchCompanyContacts(companyId, endCursor = "")
        } else {
            ContactPageState.Loading
        }
        when (state) {
            is ContactPageState.Success -> {
                dispatcher.dispatch(FetchCompanyLatestContactsAction.Success(state.contactItems))
            }
            is ContactPageState.Empty -> dispatcher.dispatch(FetchCompanyLatestContactsAction.Empty)
            // None of these states carries a contact page, so all of them are reported as Failure.
            ContactPageState.Cancelled,
            ContactPageState.Error,
            ContactPageState.Finished,
            ContactPageState.Idle,
            ContactPageState.Refreshing,
            ContactPageState.Unknown -> {
                dispatcher.dispatch(FetchCompanyLatestContactsAction.Failure)
            }
            // NotFound is the only state reported as Unavailable.
            ContactPageState.NotFound -> {
                dispatcher.dispatch(FetchCompanyLatestContactsAction.Unavailable)
            }
            ContactPageState.Loading -> {
                dispatcher.dispatch(FetchCompanyLatestContactsAction.Empty)
            }
        }
    }
    /** The company detail screen's form: the organization code stands for the company id. */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode) = execute(CompanyId(organizationCode.value))
}
