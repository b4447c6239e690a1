package loading

/**
 * How a screen's content load stands: still loading, loaded, or failed with the way to try again
 * ([onRetry]).
 */
sealed class LoadingState {
    data object Loading : LoadingState()
    data object Loaded : LoadingState()
    class Failed(val onRetry: () -> Unit) : LoadingState()

    /** The state as a page's lazy reads it (state().value()): the state itself. */
    fun state(): LoadingState = this
    fun value(): LoadingState = this
}
