/*
 * Deletes one item through the use case and dispatches the matching outcome action, mapping any
 * thrown exception through the error handler into a delete error action.
 */
package app.telvavia.flux2

import app.error.ApiErrorHandler

/**
 * Complete is dispatched only if deleteTelvaVia returns normally. Any exception is turned into at
 * most one error action instead of propagating.
 */
internal suspend fun TelvaViaDeleteActionCreator.execute(telvaViaId: String) =
    try {
        telvaViaUseCase.deleteTelvaVia(telvaViaId)
        // A throw from this dispatch also lands in the catch below.
        dispatcher.dispatch(TelvaViaDeleteAction.Complete(telvaViaId))
    } catch (e: Exception) {
        val errorResult = apiErrorHandler.toErrorResult(e)
        // The when yields an action or null; Ignored and Cancelled give null, and the trailing let
        // dispatches only non-null results.
        when (errorResult) {
            is ApiErrorHandler.ErrorResult.Ignored,
            is ApiErrorHandler.ErrorResult.Cancelled,
                -> null

            is ApiErrorHandler.ErrorResult.BadRequest -> {
                TelvaViaDeleteAction.BadRequestError(errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.Unauthorized -> {
                // Unauthorized, payment required and retry all fold into UnexpectedApiError; retry
                // passes null since it carries no error here.
                TelvaViaDeleteAction.UnexpectedApiError(errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.PaymentRequired -> {
                TelvaViaDeleteAction.UnexpectedApiError(errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.Forbidden -> {
                TelvaViaDeleteAction.ForbiddenError(errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.NotFound -> {
                // Keeps the requested id so the outcome names which item was not found.
                TelvaViaDeleteAction.NotFoundError(telvaViaId, errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.Unavailable -> {
                TelvaViaDeleteAction.HttpUnavailableError(errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.ServerError -> {
                TelvaViaDeleteAction.InternalServerError(errorResult.error)
            }

            is ApiErrorHandler.ErrorResult.NetworkError -> {
                // Passes the handler's exception rather than the caught one.
                TelvaViaDeleteAction.NetworkError(errorResult.exception)
            }

            is ApiErrorHandler.ErrorResult.Retry -> {
                TelvaViaDeleteAction.UnexpectedApiError(null)
            }

            is ApiErrorHandler.ErrorResult.Unknown -> {
                TelvaViaDeleteAction.UnknownError(errorResult.cause)
            }
        }?.let { dispatcher.dispatch(it) }
    }
