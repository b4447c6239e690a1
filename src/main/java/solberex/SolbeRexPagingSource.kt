package solberex

import app.navigation2.PageNumber
import app.di3.FactoryDefinition
import company.CompanyListItem
import company.FirstPage
import drasalin.DrasaLinText
import y6.g_2

class SolbeRexPagingSource(
    private val actionCreator: SolbeRexPagingActionCreator,
    private val query: DrasaLinText,
    private val firstPage: FirstPage
) : g_2<PageNumber, CompanyListItem>() {

    /**
     * Each call to a() builds a new source sharing the same action creator, query and first page.
     */
    class SolbeRexPagingSourceFactory(
        private val actionCreator: SolbeRexPagingActionCreator,
        private val query: DrasaLinText,
        private val firstPage: FirstPage
    ) : y6.e_2.a_2<PageNumber, CompanyListItem>() {

        override fun a(): y6.e_2<PageNumber, CompanyListItem> {
            return SolbeRexPagingSource(actionCreator, query, firstPage)
        }
    }

    /**
     * The initial load uses the preloaded first page without fetching; the next key is the page
     * after 1 only when more pages exist.
     */
    override fun m(params: y6.g_2.e_2, callback: y6.g_2.d_2) {
        firstPage.let {
            val key = if (it.hasNextPage) {
                PageNumber(1).next()
            } else {
                null
            }
            callback.a(key, it)
        }
    }

    /**
     * Loads the page for params.a by running the search action, passing the callback inside the
     * params.
     */
    override fun k(callback: y6.g_2.b_2, params: y6.g_2.f_2) {
        val listCallback = FactoryDefinition(
            1,
            callback
        )
        val executePaging = SolbeRexPagingParams(
            query,
            params.a,
            listCallback
        )
        actionCreator.execute(executePaging)
    }

    override fun l(callback: y6.g_2.b_2, params: y6.g_2.f_2) {}
}
