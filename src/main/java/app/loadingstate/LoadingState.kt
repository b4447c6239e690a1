package app.loadingstate

import app.navigation2.PageNumber
import com.welrerio.domain.entity.QuataVanList

/**
 * The state of the page a paged list is loading or last loaded: loading, loaded (with the callback
 * that hands the page on to the list), or failed for lack of network or for another reason.
 */
sealed class LoadingState<T> {
    abstract val pageNumber: PageNumber

    class Loading<T>(override val pageNumber: PageNumber) : LoadingState<T>()

    class Loaded<T>(
        val data: T,
        override val pageNumber: PageNumber,
        val onLoaded: () -> Unit,
    ) : LoadingState<T>()

    sealed class Error<T> : LoadingState<T>() {
        class Network<T>(override val pageNumber: PageNumber) : Error<T>()
        class Other<T>(override val pageNumber: PageNumber) : Error<T>()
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
