package app.telvavia.flux2

import app.error.ApiErrorHandler

/**
 * The search failure event for this handling result; null where nothing is to be shown: a
 * cancelled or ignored call, and Retry, whose sign-out the handler has started already. Client
 * errors (4xx) give ClientErrorResult, server errors and unavailability ServerErrorResult.
 * [T] and [requester] name the result type and the creator that searched.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> ApiErrorHandler.ErrorResult.toSearchFailureEvent(requester: Class<*>): SearchFailureEvent<Unit>? =
    when (this) {
        ApiErrorHandler.ErrorResult.Cancelled,
        is ApiErrorHandler.ErrorResult.Ignored,
        is ApiErrorHandler.ErrorResult.Retry -> null
        is ApiErrorHandler.ErrorResult.NetworkError -> SearchFailureEvent.NetworkErrorResult(exception)
        is ApiErrorHandler.ErrorResult.BadRequest -> SearchFailureEvent.ClientErrorResult(error)
        is ApiErrorHandler.ErrorResult.Unauthorized -> SearchFailureEvent.ClientErrorResult(error)
        is ApiErrorHandler.ErrorResult.PaymentRequired -> SearchFailureEvent.ClientErrorResult(error)
        is ApiErrorHandler.ErrorResult.Forbidden -> SearchFailureEvent.ClientErrorResult(error)
        is ApiErrorHandler.ErrorResult.NotFound -> SearchFailureEvent.ClientErrorResult(error)
        is ApiErrorHandler.ErrorResult.ServerError -> SearchFailureEvent.ServerErrorResult(error)
        is ApiErrorHandler.ErrorResult.Unavailable -> SearchFailureEvent.ServerErrorResult(error)
        is ApiErrorHandler.ErrorResult.Unknown -> SearchFailureEvent.ThrowableResult(cause)
    }
