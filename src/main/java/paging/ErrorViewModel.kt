package paging

import app.navigation2.PageNumber
import com.welrerio.flux.core.network.ApiErrorPayload

/**
 * State of a paged list: the page it waits for (Initial), the last page that arrived with the page
 * to ask for next (Loaded), or a failed request for a page. pageNumber is null when no page can be
 * asked for (Idle, or a loaded page that was the last one).
 */
sealed class ErrorViewModel<T> {
    abstract val pageNumber: PageNumber?

    class Idle<T> : ErrorViewModel<T>() {
        override val pageNumber: PageNumber? get() = null
    }

    data class Initial<T>(override val pageNumber: PageNumber) : ErrorViewModel<T>()

    data class Loaded<T>(override val pageNumber: PageNumber?, val list: T?) : ErrorViewModel<T>()

    sealed class Failure<T> : ErrorViewModel<T>() {
        abstract val payload: ApiErrorPayload

        data class NetworkFailure<T>(override val pageNumber: PageNumber?, override val payload: ApiErrorPayload) : Failure<T>()

        data class ApiFailure<T>(override val pageNumber: PageNumber?, override val payload: ApiErrorPayload) : Failure<T>()
    }
}

/** A page can be asked for only when the state names one. */
fun PageNumber?.isValid(): Boolean = this != null
