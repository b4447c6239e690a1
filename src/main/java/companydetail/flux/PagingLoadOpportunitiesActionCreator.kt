/*
 * Loads one page of a company's opportunities without suspending the caller. execute dispatches
 * Loading at once on the calling thread, then launches a coroutine on Dispatchers.IO in the given
 * lifecycle scope. That coroutine fetches the page and dispatches Success with the page number, or
 * Failure. invoke wraps the organization code and the raw page number.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import androidx.lifecycle.LifecycleCoroutineScope
import app.navigation2.PageNumber
import app.state.OpportunityListState
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screeninstance.Dispatcher

class PagingLoadOpportunitiesActionCreator(
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    fun execute(companyId: CompanyId, pageNumber: PageNumber) {
        dispatcher.dispatch(PagingOpportunitiesAction.Loading)
        // The fetch and its result dispatch run in this IO coroutine, so they stop if the
        // lifecycle scope is cancelled first, and Loading stays the last action sent.
        lifecycleOwner.launch(Dispatchers.IO) {
            val state =
                repository.companyRepository.companyV2RemoteDataSource.getOpportunityList(companyId, pageNumber)
            when (state) {
                is OpportunityListState.OpportunityListSuccess -> {
                    dispatcher.dispatch(PagingOpportunitiesAction.Success(pageNumber, state.opportunityList))
                }
                is OpportunityListState.OpportunityListLoading -> return@launch // noop
                else -> {
                    // failure
                    dispatcher.dispatch(PagingOpportunitiesAction.Failure)
                }
            }
        }
    }
    /** The company detail screen's form: the organization code stands for the company id. */
    operator fun invoke(organizationCode: WelrerioOrganizationCode, page: Int) =
        execute(CompanyId(organizationCode.value), PageNumber(page))
}
