package app.selvovel

import app.lambdas.PageLambda
import app.navigation2.TelvaViaRecord
import app.navigation2.ListLambda
import app.navigation2.PageNumber
import app.requests.PagedRequest
import virtualcard.candidate.ListContent
import y6.e_2
import y6.g_2

class TelvaViaActionAdapter(
    private val actionCreator: ListContent
) : g_2<PageNumber, TelvaViaRecord>(){

    class ActionFactory(
        private val actionCreator: ListContent
    ) : e_2.a_2<PageNumber, TelvaViaRecord>(){

        override fun a(): e_2<PageNumber, TelvaViaRecord> {
            return TelvaViaActionAdapter(actionCreator)
        }
    }

    /**
     * Fetches the page keyed by params.a. The callback and params travel inside the request, so
     * the fetched result can reach this caller.
     */
    override fun k(callback: g_2.b_2<PageNumber, TelvaViaRecord>, params: g_2.f_2<PageNumber>) {
        val key = params.a

        val pagedRequest =
            PagedRequest(PageLambda(callback, 1, params))

        actionCreator.fetch(
            key,
            pagedRequest
        )
    }

    /**
     * Left empty, so calls to l never fetch anything.
     */
    override fun l(callback: g_2.b_2<PageNumber, TelvaViaRecord>, params: g_2.f_2<PageNumber>) {
    }

    override fun m(params: g_2.e_2<PageNumber>, callback: g_2.d_2<PageNumber, TelvaViaRecord>) {
        // The initial load always starts at page 1 and ignores params.
        val start = PageNumber(1)

        val pagedRequest =
            PagedRequest(ListLambda(callback, 1, start))

        actionCreator.fetch(
            start,
            pagedRequest
        )
    }
}
