package solberex

/**
 * Idle precedes each search; Success holds the items and paging executor.
 */
sealed class SolbeRexPagingResult {
    object Idle : SolbeRexPagingResult()

    data class Success(
        val items: ArrayList<*>,
        val executePaging: PagingExecutor
    ) : SolbeRexPagingResult()
}
