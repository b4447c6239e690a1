/*
 * Delivers at most one page to its consumer and ignores any later emits.
 */
package paging

/**
 * 封装了分页的请求。
 *
 * 只能被emit一次。emit后调用consumer
 */
class PagedRequest<T>(
    private val consumer: (PagedList<T>) -> Unit,
) {
    private var emitted = false

    /**
     * Locking on this instance keeps two concurrent emits from both passing the flag check.
     */
    fun emit(page: PagedList<T>) = synchronized(this) {
        if (!emitted) {
            emitted = true
            consumer(page)
        }
    }
}
