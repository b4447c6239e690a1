package app.opportunity.flux

import app.navigation2.PageNumber
import com.welrerio.flux.core.network.ApiErrorPayload
import paging.PagedRequest

/**
 * The state of one page of opportunities: loading, loaded (with the paging request the page goes
 * back to), or failed because the company has none or for another reason.
 */
sealed class DataState<out T> {
    abstract val pageNumber: PageNumber

    data class Loading(override val pageNumber: PageNumber) : DataState<Nothing>()

    data class Success<T>(
        val data: T,
        override val pageNumber: PageNumber,
        val request: PagedRequest<*>,
    ) : DataState<T>()

    sealed class Error : DataState<Nothing>() {
        abstract val error: ApiErrorPayload

        data class NotFound(override val pageNumber: PageNumber, override val error: ApiErrorPayload) : Error()
        data class Failed(override val pageNumber: PageNumber, override val error: ApiErrorPayload) : Error()
    }
}
