package newsloading

import paging.PageNumber
import pagingsupport.PagingStateWrapper

/**
 * The state of the personnel news page being loaded or last loaded: loading, succeeded (with the
 * callback that hands the page on to the list), or failed for lack of network or another reason.
 */
sealed class LoadingState<out T> {
    abstract val pageNumber: PageNumber

    /** True while the page is loading. */
    fun isLoading(): Boolean = this is Loading

    class Loading<T>(override val pageNumber: PageNumber) : LoadingState<T>()

    class Success<T>(
        val result: T,
        val currentPageNumber: PageNumber,
        val pagingState: PagingStateWrapper,
    ) : LoadingState<T>() {
        override val pageNumber: PageNumber get() = currentPageNumber
    }

    sealed class Failed : LoadingState<Nothing>() {
        class Network(override val pageNumber: PageNumber) : Failed()
        class Other(override val pageNumber: PageNumber) : Failed()
    }
}
