package solberex

/**
 * Hands a fetched page of result rows to the paged list that asked for it, keyed to the page after
 * the one fetched.
 */
class PagingExecutor(
    private val list: Any?,
    private val params: SolbeRexPagingParams,
    private val items: List<*>,
) : () -> Unit {
    override fun invoke() {
        params.callback.invoke(items, params.key.next)
    }
}
