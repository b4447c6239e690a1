/*
 * Runs one company search page request and reports its progress as dispatched paging payloads.
 * Each request first dispatches Loading for its page number, then fetches the page with the search
 * scope and query text. On success it dispatches Success with the fetched result and hands the
 * page's items to the request's callback. On any exception it dispatches Failure for the same page
 * and rethrows.
 */
package app.companysearch.flux

import actioncreator.ScreenInstanceApiActionCreator1
import app.companysearch.CompanySearchOption
import app.error.ApiErrorHandler
import kotlinx.coroutines.CoroutineScope

class CompanySearchPagingActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val companySearchApi: CompanySearchApi,
    private val searchRepository: CompanySearchOption
) : ScreenInstanceApiActionCreator1<CompanySearchPagingRequest>(){

    /**
     * The order is fixed: Loading always comes first, then exactly one of Success or Failure for
     * the same page number.
     */
    override suspend fun createActions(request: CompanySearchPagingRequest) {
        dispatcher.dispatch(
            CompanySearchPagingAction(
                CompanySearchPagingPayload.Loading(
                    request.pageNumber.number
                )
            )
        )

        try {
            // Scope and query are read from the option holder when the request runs, so each page
            // uses the values current at that moment.
            val scope = searchRepository.scope
            val query = searchRepository.query
            fetchCompanySearchPage(
                companySearchApi,
                scope,
                query.query.value,
                request.pageNumber
            ).let { retVal ->
                dispatcher.dispatch(
                    CompanySearchPagingAction(
                        CompanySearchPagingPayload.Success(
                            request.pageNumber.number,
                            CompanySearchPageResult(request, 0, retVal)
                        )
                    )
                )
                // The page's rows go to the list that asked for them.
                request.contactRow(retVal.items)
            }
        } catch (e: Exception) {
            // Failure carries only the page number; the exception itself is not put in the
            // payload.
            dispatcher.dispatch(
                CompanySearchPagingAction(
                    CompanySearchPagingPayload.Failure(
                        request.pageNumber.number
                    )
                )
            )
            // Rethrowing lets the failure continue past this method after the store has already
            // been told.
            throw e
        }
    }


}
