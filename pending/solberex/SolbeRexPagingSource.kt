package solberex

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.navigation2.PageNumber
import app.di3.FactoryDefinition
import company.CompanyListItem
import company.FirstPage
import drasalin.DrasaLinText

class SolbeRexPagingSource(
    private val actionCreator: SolbeRexPagingActionCreator,
    private val query: DrasaLinText,
    private val firstPage: FirstPage
) : PageKeyedDataSource<PageNumber, CompanyListItem>() {

    /**
     * Each call to create() builds a new source sharing the same action creator, query and first page.
     */
    class SolbeRexPagingSourceFactory(
        private val actionCreator: SolbeRexPagingActionCreator,
        private val query: DrasaLinText,
        private val firstPage: FirstPage
    ) : DataSource.Factory<PageNumber, CompanyListItem>() {

        override fun create(): DataSource<PageNumber, CompanyListItem> {
            return SolbeRexPagingSource(actionCreator, query, firstPage)
        }
    }

    /**
     * The initial load uses the preloaded first page without fetching; the next key is the page
     * after 1 only when more pages exist.
     */
    override fun loadInitial(
        params: LoadInitialParams<PageNumber>,
        callback: LoadInitialCallback<PageNumber, CompanyListItem>
    ) {
        firstPage.let {
            val key = if (it.hasNextPage) {
                PageNumber(1).next
            } else {
                null
            }
            callback.onResult(it.items, null, key)
        }
    }

    /**
     * Loads the page for params.key by running the search action, passing the callback inside the
     * params.
     */
    override fun loadAfter(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, CompanyListItem>) {
        val listCallback = FactoryDefinition(
            1,
            callback
        )
        val executePaging = SolbeRexPagingParams(
            query,
            params.key,
            listCallback
        )
        actionCreator.execute(executePaging)
    }

    override fun loadBefore(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, CompanyListItem>) {}
}
