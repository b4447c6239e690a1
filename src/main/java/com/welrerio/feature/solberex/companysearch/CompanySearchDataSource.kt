/*
 * Page-keyed paging source for company search results: each load asks the paging action creator
 * for a page, and the action's callback hands the items back to the paging library. Pages start at
 * 1 and each result names the next page; loadBefore does nothing, so paging only moves forward.
 * The nested factory invalidates the previous source every time it creates a new one.
 */
package com.welrerio.feature.solberex.companysearch

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.welrerio.domain.entity.CompanySearchResultItem
import app.navigation2.PageNumber
import app.companysearch.flux.CompanySearchPagingActionCreator
import qn.CompanySearchResultAction

class CompanySearchDataSource(
        private val actionCreator: CompanySearchPagingActionCreator
) : PageKeyedDataSource<PageNumber, CompanySearchResultItem>() {

    override fun loadInitial(
            params: LoadInitialParams<PageNumber>,
            callback: LoadInitialCallback<PageNumber, CompanySearchResultItem>
    ) {
        // The first load always asks for page 1 and ignores the requested size; the result has no
        // previous key and page 2 as the next.
        actionCreator.execute(
                CompanySearchResultAction(
                        page = PageNumber(1),
                        contactRow = { items: List<CompanySearchResultItem> ->
                            callback.onResult(items, null, PageNumber(2))
                        }
                )
        )
    }

    override fun loadBefore(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, CompanySearchResultItem>) {}

    override fun loadAfter(
            params: LoadParams<PageNumber>,
            callback: LoadCallback<PageNumber, CompanySearchResultItem>
    ) {
        actionCreator.execute(
                CompanySearchResultAction(
                        page = params.key,
                        contactRow = { items: List<CompanySearchResultItem> ->
                            callback.onResult(items, PageNumber(params.key.number + 1))
                        }
                )
        )
    }

    class CompanySearchDataSourceFactory(
            private val actionCreator: CompanySearchPagingActionCreator
    ) : DataSource.Factory<PageNumber, CompanySearchResultItem>() {

        private var dataSource: CompanySearchDataSource? = null

        override fun create(): DataSource<PageNumber, CompanySearchResultItem> {
            // Invalidating the old source makes its paged list stop and lets observers move to the
            // new source, as on a reload.
            dataSource?.invalidate()
            dataSource = CompanySearchDataSource(actionCreator)
            return dataSource!!
        }

    }

}
