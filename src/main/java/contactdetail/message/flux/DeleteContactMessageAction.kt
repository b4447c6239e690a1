/*
 * Actions dispatched around deleting one message from a thread: Start before the API call, then
 * either Success or Failure, each carrying the thread and message IDs so reducers can target that
 * message.
 */
package contactdetail.message.flux

import action.Action
import com.welrerio.domain.entity.ThreadId
import app.result.ApiResult

sealed class DeleteContactMessageAction : Action {
    /** API実行中の状態を表す */
    data class Start(
        val threadId: ThreadId,
        val messageId: String,
    ) : DeleteContactMessageAction()
    /** API実行成功時の状態を表す */
    data class Success(
        val threadId: ThreadId,
        val messageId: String,
    ) : DeleteContactMessageAction()
    /** API実行失敗時の状態を表す */
    data class Failure(
        val threadId: ThreadId,
        val messageId: String,
        val responseElse: ApiResult.ErrorResult,
    ) : DeleteContactMessageAction()
}
