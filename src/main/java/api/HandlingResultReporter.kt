/*
 * Sends API error results that reached this point to Crashlytics as non-fatal exceptions. Only
 * results that carry an error value are reported; the rest return without any side effect.
 */
package api

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.data.network.UnexpectedApiErrorException
import app.error.ApiErrorHandler

/**
 * [ApiErrorHandler] によるエラーハンドリング結果のレポーター
 */
object HandlingResultReporter {
    /**
     * [ApiErrorHandler] によるエラーハンドリングの結果を未検知のものとして Crashlytics にレポート
     *
     * @param handlingResult エラーハンドリング結果
     */
    fun reportHandlingResult(handlingResult: ApiErrorHandler.ErrorResult) {
        // A when used as an expression with no else must name every ErrorResult case, so a new
        // case fails to compile until it is placed here. The first five exit the function through
        // return.
        val errorCode = when (handlingResult) {
            is ApiErrorHandler.ErrorResult.Ignored,
            is ApiErrorHandler.ErrorResult.Cancelled,
            is ApiErrorHandler.ErrorResult.Retry,
            is ApiErrorHandler.ErrorResult.Unknown,
            is ApiErrorHandler.ErrorResult.NetworkError -> return
            is ApiErrorHandler.ErrorResult.BadRequest -> handlingResult.error
            is ApiErrorHandler.ErrorResult.Forbidden -> handlingResult.error
            is ApiErrorHandler.ErrorResult.Unavailable -> handlingResult.error
            is ApiErrorHandler.ErrorResult.ServerError -> handlingResult.error
            is ApiErrorHandler.ErrorResult.NotFound -> handlingResult.error
            is ApiErrorHandler.ErrorResult.PaymentRequired -> handlingResult.error
            is ApiErrorHandler.ErrorResult.Unauthorized -> handlingResult.error
        }.toString()

        val throwable = UnexpectedApiErrorException(errorCode)
        // runCatching keeps any exception thrown while recording from reaching the caller.
        runCatching { Firebase.crashlytics.recordException(throwable); throwable.toString() }
    }
}
