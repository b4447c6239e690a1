package app.common.loading

import app.navigation2.PageNumber

/**
 * The state of the internal news page being loaded or last loaded: loading, succeeded (with the
 * callback that hands the page on to the list), or failed for lack of network or another reason.
 */
sealed class LoadingState<out T> {
    abstract val pageNumber: PageNumber

    /** True while the page is loading. */
    fun isLoading(): Boolean = this is Loading

    class Loading<T>(override val pageNumber: PageNumber) : LoadingState<T>()

    class Success<T>(
        val data: T,
        override val pageNumber: PageNumber,
        val onLoaded: () -> Unit,
    ) : LoadingState<T>()

    sealed class Error : LoadingState<Nothing>() {
        class Network(override val pageNumber: PageNumber) : Error()
        class Other(override val pageNumber: PageNumber) : Error()
    }
}
