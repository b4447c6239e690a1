package pagingsupport

import paging.PagedList
import paging.PagedRequest

/**
 * Hands a loaded page on to the list's paged request when run. The kind is the callers' form for
 * this one action.
 */
class PagingStateWrapper(
    private val request: PagedRequest<*>,
    private val kind: Int,
    private val page: PagedList<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (request as PagedRequest<Any?>).emit(page as PagedList<Any?>)
    }
}
