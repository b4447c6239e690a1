/*
 * Fetches a message thread and turns every outcome into a MessageThreadState: success wraps the
 * API result, and any exception is classified by ApiErrorHandler and mapped to a fixed state for
 * each error kind. Only bad requests without the invalid-ID code, and unrecognised error kinds,
 * are reported through HandlingResultReporter before yielding failure.
 */
package app.data.messages

import api.HandlingResultReporter
import api.MessageApi
import app.error.ApiErrorHandler
import app.state.MessageThreadState
import app.state.MessageThreadState.MessageThreadCancelled
import app.state.MessageThreadState.MessageThreadEmpty
import app.state.MessageThreadState.MessageThreadFailure
import app.state.MessageThreadState.MessageThreadIdle
import app.state.MessageThreadState.MessageThreadLoading
import app.state.MessageThreadState.MessageThreadPaused
import app.state.MessageThreadState.MessageThreadRefreshing
import app.state.MessageThreadState.MessageThreadRetrying
import app.state.MessageThreadState.MessageThreadSuccess
import com.welrerio.domain.constant.ErrorCode

class MessageRemoteDataSource(
    private val apiErrorHandler: ApiErrorHandler,
    private val messagesApi: MessageApi,
    messageResponseConverter: MessageResponseConverter
) {

    /**
     * Exceptions from the API call are caught and returned as a state rather than rethrown.
     */
    suspend fun getMessageThreadDetail(id: String): MessageThreadState {
        try {
            return MessageThreadSuccess(messagesApi.getMessageThread((id)))
        } catch (e: Exception) {
            // The classified error kind, not the exception type, picks the state.
            return when (val errorCode = apiErrorHandler.toErrorResult(e)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> when {
                    // An invalid thread ID yields the cancelled state without any reporting.
                    errorCode.error.hasError(ErrorCode.INVALID_ID) -> MessageThreadCancelled
                    else -> {
                        HandlingResultReporter.reportHandlingResult(errorCode)
                        MessageThreadFailure
                    }
                }
                is ApiErrorHandler.ErrorResult.Forbidden -> MessageThreadIdle
                is ApiErrorHandler.ErrorResult.NotFound -> MessageThreadRetrying
                is ApiErrorHandler.ErrorResult.NetworkError -> MessageThreadPaused
                is ApiErrorHandler.ErrorResult.ServerError -> MessageThreadEmpty
                is ApiErrorHandler.ErrorResult.Unavailable -> MessageThreadRefreshing
                is ApiErrorHandler.ErrorResult.Retry -> MessageThreadLoading
                else -> {
                    // Any other error kind falls back to failure and is reported.
                    HandlingResultReporter.reportHandlingResult(errorCode)
                    MessageThreadFailure
                }
            }
        }
    }
}
