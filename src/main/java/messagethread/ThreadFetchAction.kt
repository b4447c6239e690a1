/*
 * Actions for one fetch keyed by messageId: Start, Success, and Failure, which also carries an
 * ApiResult.ErrorResult.
 */
package messagethread

import app.result.ApiResult
import app.store.Action

sealed class ThreadFetchAction: Action {

    data class Start(
            val messageId: String
    ): ThreadFetchAction()

    data class Success(
            val messageId: String
    ): ThreadFetchAction()

    data class Failure(
            val messageId: String,
            val responseElse: ApiResult.ErrorResult): ThreadFetchAction()
}
