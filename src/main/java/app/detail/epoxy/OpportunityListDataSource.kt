/*
 * Feeds a paged list of one company's opportunities by asking the action creator for one page at a
 * time and handing each result to the paging callback. Loading starts at page 1 and only moves
 * forward, and each result's hasNext flag decides whether a next key is passed on. The Factory
 * builds a new source with the same company and action creator each time paging asks for one.
 */
package app.detail.epoxy

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.navigation2.PageNumber as PageKey
import app.opportunity.flux.OpportunityFetchActionCreator as OpportunityActionCreator
import app.opportunity.flux.OpportunityItemViewProperty
import paging.PagedList as PagedResult
import paging.PagedRequest as PagingCallback
import com.welrerio.domain.entity.CompanyId

class OpportunityListDataSource(
    private val companyId: CompanyId,
    private val actionCreator: OpportunityActionCreator,
) : PageKeyedDataSource<PageKey, OpportunityItemViewProperty>() {

    override fun loadAfter(
        params: LoadParams<PageKey>,
        callback: LoadCallback<PageKey, OpportunityItemViewProperty>,
    ) {
        // Passes on the items with the following page key, or null when the result reports no more
        // pages, which ends forward loading.
        actionCreator.execute(companyId, params.key, PagingCallback { result: PagedResult<OpportunityItemViewProperty> ->
            callback.onResult(result.items, if (result.hasNext) params.key.next else null)
        })
    }

    /**
     * Left empty, so no earlier pages are fetched; loadInitial already reports a null previous
     * key.
     */
    override fun loadBefore(
        params: LoadParams<PageKey>,
        callback: LoadCallback<PageKey, OpportunityItemViewProperty>,
    ) {}

    override fun loadInitial(
        params: LoadInitialParams<PageKey>,
        callback: LoadInitialCallback<PageKey, OpportunityItemViewProperty>,
    ) {
        // Paging always starts from the first page.
        val firstKey = PageKey(1)
        actionCreator.execute(companyId, firstKey, PagingCallback { result: PagedResult<OpportunityItemViewProperty> ->
            val items = result.items
            val nextKey = if (result.hasNext) firstKey.next else null
            // The previous key is null because nothing comes before page 1.
            callback.onResult(items, null, nextKey)
        })
    }

    class Factory(
        private val companyId: CompanyId,
        private val actionCreator: OpportunityActionCreator,
    ) : DataSource.Factory<PageKey, OpportunityItemViewProperty>() {

        override fun create(): DataSource<PageKey, OpportunityItemViewProperty> =
            OpportunityListDataSource(companyId, actionCreator)
    }
}
