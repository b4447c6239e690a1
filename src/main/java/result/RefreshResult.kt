package result

/**
 * What refreshing the user's virtual card gave: a fresh card, the cached one, a failure, still
 * loading, or no card.
 */
sealed class RefreshResult {
    class Success : RefreshResult()
    class Cached : RefreshResult()
    class Failure : RefreshResult()
    object Loading : RefreshResult()
    object Empty : RefreshResult()
}
