/*
 * Unfollows a company through the repository and dispatches an UnfollowCompanyAction chosen by the
 * returned StatusState. Nothing is dispatched before the call, and each result dispatches at most
 * one action. invoke converts an organization code to the company id.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.state.StatusState
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import screeninstance.Dispatcher

class UnfollowCompanyActionCreator(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    suspend fun execute(
        companyId: CompanyId?,
    ) {
        // A null id returns before any repository call or dispatch.
        if (companyId == null) {
            return
        }
        when (val result = repository.companyRepository.unfollowCompany(id = companyId)) {
            // Loading is dispatched only after the call returns, and only for StatusReady.
            StatusState.StatusReady -> {
                dispatcher.dispatch(UnfollowCompanyAction.Loading)
            }
            is StatusState.StatusError -> {
                // Denied, Empty, Timeout, Idle and Offline results are dispatched as Unfollowed
                // and Canceled as Failure. StatusLoading and any other result dispatch nothing.
                when (result) {
                    StatusState.StatusDenied,
                    StatusState.StatusEmpty,
                    StatusState.StatusTimeout,
                    StatusState.StatusIdle,
                    StatusState.StatusOffline -> {
                        dispatcher.dispatch(UnfollowCompanyAction.Unfollowed)
                    }
                    StatusState.StatusCanceled -> {
                        dispatcher.dispatch(UnfollowCompanyAction.Failure)
                    }
                    StatusState.StatusLoading -> Unit
                }
            }
            else -> Unit
        }
    }
    /** The company detail screen's form: the organization code stands for the company id. */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode) = execute(CompanyId(organizationCode.value))
}
