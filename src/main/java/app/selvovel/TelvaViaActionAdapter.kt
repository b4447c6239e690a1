/*
 * Paging source that loads TelvaViaRecord pages keyed by PageNumber through actionCreator.fetch,
 * starting at page 1 and only appending forward. Each fetch carries a PagedRequest whose lambda
 * delivers the fetched page to the paging callback.
 */
package app.selvovel

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.navigation2.TelvaViaRecord
import app.navigation2.ListLambda
import app.navigation2.PageNumber
import app.requests.PagedRequest
import virtualcard.candidate.SolbeRexActionCreator

class TelvaViaActionAdapter(
    private val actionCreator: SolbeRexActionCreator
) : PageKeyedDataSource<PageNumber, TelvaViaRecord>(){

    class ActionFactory(
        private val actionCreator: SolbeRexActionCreator
    ) : DataSource.Factory<PageNumber, TelvaViaRecord>(){

        /**
         * A new adapter on every call, since a paging DataSource cannot be reused once
         * invalidated.
         */
        override fun create(): DataSource<PageNumber, TelvaViaRecord> {
            return TelvaViaActionAdapter(actionCreator)
        }
    }

    /**
     * Fetches the page keyed by params.key. The callback and params travel inside the request, so
     * the fetched result can reach this caller.
     */
    override fun loadAfter(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, TelvaViaRecord>) {
        val key = params.key

        val pagedRequest =
            PagedRequest<TelvaViaRecord> { page ->
                callback.onResult(page.items, if (page.hasNext) key.next else null)
            }

        actionCreator.fetch(
            key,
            pagedRequest
        )
    }

    /**
     * Left empty, so loadBefore never fetches anything.
     */
    override fun loadBefore(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, TelvaViaRecord>) {
    }

    override fun loadInitial(params: LoadInitialParams<PageNumber>, callback: LoadInitialCallback<PageNumber, TelvaViaRecord>) {
        // Always page 1, whatever size the initial params request.
        val start = PageNumber(1)

        val pagedRequest =
            PagedRequest<TelvaViaRecord> { ListLambda(callback, 1, start)(it) }

        actionCreator.fetch(
            start,
            pagedRequest
        )
    }
}
