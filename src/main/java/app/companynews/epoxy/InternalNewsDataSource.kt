/*
 * Loads internal news pages for Paging by asking a PagingActionCreator to run a request for a page
 * key. Each request carries a continuation that hands the returned items back to the Paging
 * callback. Paging runs forward only: the first load always starts at page 1 and reports no
 * previous key.
 */
package app.companynews.epoxy

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import quatavan.flux.PagingActionCreator
import app.navigation2.PageNumber
import paging.PagedList
import paging.PagedRequest
import com.welrerio.domain.entity.QuataVan

class InternalNewsDataSource(
    private val actionCreator: PagingActionCreator
) : PageKeyedDataSource<PageNumber, QuataVan.InternalNews>() {

    /**
     * LivePagedListBuilder calls create again after each invalidation, so every fresh source uses
     * the same action creator.
     */
    class InternalNewsDataSourceFactory(
        private val actionCreator: PagingActionCreator
    ) : DataSource.Factory<PageNumber, QuataVan.InternalNews>() {

        override fun create(): DataSource<PageNumber, QuataVan.InternalNews> {
            return InternalNewsDataSource(actionCreator)
        }
    }

    override fun loadInitial(params: LoadInitialParams<PageNumber>, callback: LoadInitialCallback<PageNumber, QuataVan.InternalNews>) {
        // Paging always starts at the first page.
        val page = PageNumber(1)
        val cont = { internalNewsPagedModel: PagedList<QuataVan.InternalNews> ->
            callback.onResult(internalNewsPagedModel.items, null, page.next)
        }
        actionCreator.execute(page, PagedRequest(cont))
    }

    /**
     * Paging does not call this, because loadInitial reports no previous key.
     */
    override fun loadBefore(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, QuataVan.InternalNews>) {
    }

    override fun loadAfter(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, QuataVan.InternalNews>) {
        val key = params.key
        // The page at params.key is requested, and its next key is reported for the following
        // load.
        val cont = { internalNewsPagedModel: PagedList<QuataVan.InternalNews> ->
            callback.onResult(internalNewsPagedModel.items, params.key.next)
        }
        actionCreator.execute(key, PagedRequest(cont))
    }
}
