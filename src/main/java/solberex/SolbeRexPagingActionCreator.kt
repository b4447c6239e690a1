package solberex

import androidx.datastore.preferences.protobuf.n_2
import app.error.ApiErrorHandler
import app.repository.SolbeRexRepository
import app.pribevo.ListUtils
import company.CompanyQuery
import flux.Dispatcher
import actioncreator.ScreenInstanceApiActionCreator1
import yf0.f0_2

class SolbeRexPagingActionCreator(
    private val errorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val scope: f0_2,
    private val dataStore: n_2,
    private val pageRepository: CompanyQuery,
    private val analytics: SolbeRexRepository,
    private val mapper: ListUtils
) : ScreenInstanceApiActionCreator1<SolbeRexPagingParams>() {
    override suspend fun perform(params: SolbeRexPagingParams) {
        // Idle is dispatched before searching, so if the search throws, Idle is the last result
        // dispatched.
        dispatcher.dispatch(dataStore.b(SolbeRexPagingResult.Idle))
        val query = params.query.query
        val list = analytics.search(
            pageRepository,
            query,
            params.key
        )
        // Mapped with the whole search text object, not just its inner query.
        val items = mapper.mapToItems(params.query, list.items)
        // Success carries the mapped items plus a PagingExecutor built from the raw list, the
        // params and those items.
        dispatcher.dispatch(dataStore.b(SolbeRexPagingResult.Success(items, PagingExecutor(list, params, items))))
    }

    override fun getErrorHandler(): ApiErrorHandler = errorHandler
}
