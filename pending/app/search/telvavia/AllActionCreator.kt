package app.search.telvavia

import app.error.ApiErrorHandler
import solberex.CompanyQuery
import flux.Dispatcher
import creators.ActionCreator
import drasalin.DrasaLinText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class AllActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val repository: SearchTelvaViaDependencies
) : ActionCreator() {

    override suspend fun createActions(query: DrasaLinText) {
        /* 名刺すべて  */
        try {
            // Started goes out first so the tab can show loading for this query.
            dispatcher.dispatch(SearchTabAction.All(SearchResult.Loading.Started(query)))
            // Other exceptions from the search are not caught here.
            val result = coroutineScope {
                SearchTelvaViaExecuteCoroutine(
                    CompanyQuery.All, query, deps = repository
                ).execute(this)
            }
            dispatcher.dispatch(SearchTabAction.All(result))
        } catch (cancel: CancellationException) {
            // Cancellation becomes a Cancelled action for this query instead of propagating; the
            // presenter drops it if a newer query is current.
            dispatcher.dispatch(SearchTabAction.All(SearchResult.Cancelled(query)))
        }

    }

}
