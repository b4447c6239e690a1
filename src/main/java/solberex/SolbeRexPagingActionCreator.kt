/*
 * Loads one page of search results and reports it as two dispatched actions, Idle and then
 * Success, which carries the mapped items and a PagingExecutor built from the raw list, the params
 * and those items. The dataStore function turns each result into the action that is dispatched,
 * and errorHandler is given to the base class as apiErrorHandler.
 */
package solberex

import app.error.ApiErrorHandler
import app.repository.SolbeRexRepository
import j8.ListUtils
import company.CompanyQuery
import flux.Dispatcher
import actioncreator.ScreenInstanceApiActionCreator1
import kotlinx.coroutines.CoroutineScope

class SolbeRexPagingActionCreator(
    private val errorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val dataStore: (SolbeRexPagingResult) -> SolbeRexAction,
    private val companyQuery: CompanyQuery,
    private val solbeRexRepository: SolbeRexRepository,
    private val mapper: ListUtils
) : ScreenInstanceApiActionCreator1<SolbeRexPagingParams>() {
    override suspend fun createActions(params: SolbeRexPagingParams) {
        // Idle goes out before the repository call, so if loading throws, no Success action
        // follows it.
        dispatcher.dispatch(dataStore(SolbeRexPagingResult.Idle))
        val query = params.query.query
        val list = solbeRexRepository.loadGaldaRia(
            companyQuery,
            query,
            params.key
        )
        val items = mapper.mapItems(params.query, list.items)
        dispatcher.dispatch(dataStore(SolbeRexPagingResult.Success(items, PagingExecutor(list, params, items))))
    }

    override val apiErrorHandler: ApiErrorHandler get() = errorHandler
}
