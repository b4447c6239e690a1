/*
 * Runs the first company search for a keyword and turns the outcome into SearchCompanyResultAction
 * values on the screen's dispatcher. Loading is dispatched before the suspending search, so the
 * store leaves any old state first.
 */
package simplesearch.companyresult

import app.navigation2.PageNumber
import app.search.SimpleSearchUseCase
import app.state.CompanySearchResult
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher

class InitialSearchCompanyActionCreator(
    val dispatcher: ScreenInstanceDispatcher,
    val repository: SimpleSearchUseCase
) {
    suspend fun execute(keyword: String?) {
        dispatcher.dispatch(SearchCompanyResultAction.Loading)
        // The first load always asks for page 1; a null keyword searches with an empty query.
        when (val result = repository.companyRepository.searchCompaniesV2(pageNumber = PageNumber(1), query = keyword ?: "")) {
            is CompanySearchResult.Success -> {
                dispatcher.dispatch(SearchCompanyResultAction.FetchSucceeded(result.body))
            }
            // A network failure dispatches nothing, so the state stays as Loading set it.
            CompanySearchResult.CompanySearchNetworkFailure -> {}
            // Not found, server and auth failures become FetchFailed, which the view model shows
            // as Empty.
            CompanySearchResult.CompanySearchNotFound,
            CompanySearchResult.CompanySearchServerFailure,
            CompanySearchResult.CompanySearchAuthFailure -> {
                dispatcher.dispatch(SearchCompanyResultAction.FetchFailed)
            }
            // These results become Error, which the view model shows as Failed.
            CompanySearchResult.CompanySearchTimeoutFailure,
            CompanySearchResult.CompanySearchIdle,
            CompanySearchResult.CompanySearchEmpty,
            CompanySearchResult.CompanySearchUnknown -> {
                dispatcher.dispatch(SearchCompanyResultAction.Error)
            }
            // Cancelled and loading results become Cleared, which resets the list to Idle.
            CompanySearchResult.CompanySearchCancelled,
            CompanySearchResult.CompanySearchLoading -> {
                dispatcher.dispatch(SearchCompanyResultAction.Cleared)
            }
        }
    }
}
