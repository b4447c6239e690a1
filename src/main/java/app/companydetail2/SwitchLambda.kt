package app.companydetail2

import androidx.paging.PageKeyedDataSource
import paging.PageNumber
import paging.PagedList

/**
 * Hands a later loaded page to the paging library's callback. Kind 2 is the only kind callers use:
 * the next key is the page after the one requested in [params], while the server says more follow.
 */
class SwitchLambda<T : Any>(
    private val callback: PageKeyedDataSource.LoadCallback<PageNumber, T>,
    val kind: Int,
    private val params: PageKeyedDataSource.LoadParams<PageNumber>,
) : (PagedList<T>) -> Unit {
    override fun invoke(list: PagedList<T>) {
        callback.onResult(list.items, if (list.hasNext) params.key.next else null)
    }
}
