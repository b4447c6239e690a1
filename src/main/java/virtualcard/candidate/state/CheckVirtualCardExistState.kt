package virtualcard.candidate.state

/**
 * Checking whether the user already has a virtual card: Loading, the Result, then Done; or the
 * failure the store made of an API error.
 */
sealed class CheckVirtualCardExistState {
    object Loading : CheckVirtualCardExistState()
    data class Result(val isExist: Boolean) : CheckVirtualCardExistState()
    object Done : CheckVirtualCardExistState()
    object Forbidden : CheckVirtualCardExistState()
    object Unavailable : CheckVirtualCardExistState()
    object Error : CheckVirtualCardExistState()
}
