package app.loadingstate

import app.navigation2.PageNumber
import com.welrerio.domain.entity.QuataVanList

/**
 * The state of the page a paged list is loading or last loaded: loading, loaded (with the callback
 * that hands the page on to the list), or failed for lack of network or for another reason.
 */
sealed class LoadingState<out T> {
    abstract val pageNumber: PageNumber

    /** True while the page is loading. */
    val isLoading: Boolean get() = this is Loading

    class Loading<T>(override val pageNumber: PageNumber) : LoadingState<T>()

    class Loaded<T>(
        val data: T,
        override val pageNumber: PageNumber,
        val onLoaded: () -> Unit,
    ) : LoadingState<T>()

    sealed class Error : LoadingState<Nothing>() {
        class Network(override val pageNumber: PageNumber) : Error()
        class Other(override val pageNumber: PageNumber) : Error()
    }
}

/**
 * The actions that carry a company news page's loading state to its store.
 */
object LoadingStateActions {
    class Payload(
        override val payload: LoadingState<QuataVanList.CompanyNewsList>,
    ) : event.PayloadAction<LoadingState<QuataVanList.CompanyNewsList>>
}
