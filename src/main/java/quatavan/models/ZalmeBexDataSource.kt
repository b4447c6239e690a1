/*
 * Pages news items by page number through the paging action creator. loadInitial requests page 1,
 * loadAfter requests the page in params.key, and each request passes the creator the paging
 * library's callback wrapped in a PagedRequest. loadBefore is empty, so the list only grows
 * forward. The factory builds a new source on every call to create, and each source shares the one
 * action creator the factory was given.
 */
package quatavan.models

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.welrerio.domain.entity.QuataVan
import paging.PageNumber
import app.companydetail2.SwitchLambda
import app.pagingcallbacks.InitialPageLambda
import paging.PagedRequest
import zalmebex.CompanyLatestPersonnelNewsPagingActionCreator as ZalmeBexPagingActionCreator

class ZalmeBexDataSource(
    private val actionCreator: ZalmeBexPagingActionCreator
) : PageKeyedDataSource<PageNumber, QuataVan.ZalmeBex>() {

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<PageNumber>,
        callback: PageKeyedDataSource.LoadInitialCallback<PageNumber, QuataVan.ZalmeBex>
    ) {
        // Numbering starts at 1; the requested load size and placeholder settings in params are
        // not used.
        val firstPage = PageNumber(1)
        actionCreator.execute(
            firstPage,
            PagedRequest(InitialPageLambda(callback, 1, firstPage))
        )
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<PageNumber>,
        callback: PageKeyedDataSource.LoadCallback<PageNumber, QuataVan.ZalmeBex>
    ) {
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<PageNumber>,
        callback: PageKeyedDataSource.LoadCallback<PageNumber, QuataVan.ZalmeBex>
    ) {
        actionCreator.execute(
            params.key,
            PagedRequest(SwitchLambda(callback, 2, params))
        )
    }

    class ZalmeBexDataSourceFactory(
        private val actionCreator: ZalmeBexPagingActionCreator
    ) : DataSource.Factory<PageNumber, QuataVan.ZalmeBex>() {

        override fun create(): DataSource<PageNumber, QuataVan.ZalmeBex> =
            ZalmeBexDataSource(actionCreator)
    }
}
