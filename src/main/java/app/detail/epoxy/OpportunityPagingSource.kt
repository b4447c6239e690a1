package app.detail.epoxy

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.navigation2.PageNumber
import app.opportunity.flux.OpportunityFetchActionCreator
import app.opportunity.flux.OpportunityItemViewProperty
import com.welrerio.domain.entity.CompanyId
import paging.PagedList
import paging.PagedRequest

/**
 * The company's opportunities, keyed by page number. Each load asks the fetch action creator for
 * one page; the store hands the loaded page back through the request (OpportunityStateObserver).
 * A page whose result has no next ends the list.
 */
class OpportunityPagingSource(
    private val companyId: CompanyId,
    private val actionCreator: OpportunityFetchActionCreator
) : PageKeyedDataSource<PageNumber, OpportunityItemViewProperty>() {

    class Factory(
        private val companyId: CompanyId,
        private val actionCreator: OpportunityFetchActionCreator
    ) : DataSource.Factory<PageNumber, OpportunityItemViewProperty>() {

        override fun create(): DataSource<PageNumber, OpportunityItemViewProperty> =
            OpportunityPagingSource(companyId, actionCreator)
    }

    override fun loadInitial(
        params: LoadInitialParams<PageNumber>,
        callback: LoadInitialCallback<PageNumber, OpportunityItemViewProperty>
    ) {
        val page = PageNumber(1)
        actionCreator.execute(companyId, page, PagedRequest { result: PagedList<OpportunityItemViewProperty> ->
            callback.onResult(result.items, null, if (result.hasNext) page.next else null)
        })
    }

    /** Nothing comes before the first page. */
    override fun loadBefore(
        params: LoadParams<PageNumber>,
        callback: LoadCallback<PageNumber, OpportunityItemViewProperty>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<PageNumber>,
        callback: LoadCallback<PageNumber, OpportunityItemViewProperty>
    ) {
        val page = params.key
        actionCreator.execute(companyId, page, PagedRequest { result: PagedList<OpportunityItemViewProperty> ->
            callback.onResult(result.items, if (result.hasNext) page.next else null)
        })
    }
}
