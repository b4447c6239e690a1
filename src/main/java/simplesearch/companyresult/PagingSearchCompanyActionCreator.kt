/*
 * Loads a later page of company search results. It dispatches PagingStarted, awaits the search for
 * the given page, and then dispatches PagingSucceeded with the body and the requested page number,
 * or PagingFailed. A null keyword is sent as an empty query.
 */
package simplesearch.companyresult

import app.navigation2.PageNumber
import app.search.SimpleSearchUseCase
import app.state.CompanySearchResult
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher

class PagingSearchCompanyActionCreator(
    val dispatcher: ScreenInstanceDispatcher,
    val repository: SimpleSearchUseCase
) {
    suspend fun execute(pageNumber: PageNumber, keyword: String?) {
        dispatcher.dispatch(SearchCompanyPagingAction.PagingStarted)
        when (val result = repository.companyRepository.searchCompaniesV2(pageNumber = pageNumber, query = keyword ?: "")) {
            is CompanySearchResult.Success -> {
                dispatcher.dispatch(SearchCompanyPagingAction.PagingSucceeded(result.body, pageNumber))
            }
            // Unlike every other result that is not a success, a network failure dispatches
            // nothing, so the paging status stays as PagingStarted left it.
            CompanySearchResult.CompanySearchNetworkFailure -> {
                // Do nothing
            }
            CompanySearchResult.CompanySearchEmpty,
            CompanySearchResult.CompanySearchLoading,
            CompanySearchResult.CompanySearchServerFailure,
            CompanySearchResult.CompanySearchAuthFailure,
            CompanySearchResult.CompanySearchTimeoutFailure,
            CompanySearchResult.CompanySearchNotFound,
            CompanySearchResult.CompanySearchCancelled,
            CompanySearchResult.CompanySearchIdle,  CompanySearchResult.CompanySearchUnknown-> {
                dispatcher.dispatch(SearchCompanyPagingAction.PagingFailed)
            }
        }
    }
}
