package app.pagingcallbacks

import androidx.paging.PageKeyedDataSource
import paging.PageNumber
import paging.PagedList

/**
 * Hands the first loaded page to the paging library's initial callback. Kind 1 is the only kind
 * callers use: the page loaded is [page], with no page before it and its next page as the next key
 * while the server says more follow.
 */
class InitialPageLambda<T : Any>(
    private val callback: PageKeyedDataSource.LoadInitialCallback<PageNumber, T>,
    val kind: Int,
    private val page: PageNumber,
) : (PagedList<T>) -> Unit {
    override fun invoke(list: PagedList<T>) {
        callback.onResult(list.items, page.previous, if (list.hasNext) page.next else null)
    }
}
