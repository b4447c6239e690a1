/*
 * Actions for a send: Start and Failure carry a messageId, Failure adds an ErrorResult, while
 * Success carries a threadId instead.
 */
package messagethread

import app.result.ApiResult
import app.store.Action

sealed class ThreadSendAction: Action {

    data class Start(
            val messageId: String
    ): ThreadSendAction()

    data class Success(
            val threadId: String): ThreadSendAction()

    data class Failure(
            val messageId: String,
            val responseElse: ApiResult.ErrorResult): ThreadSendAction()
}
