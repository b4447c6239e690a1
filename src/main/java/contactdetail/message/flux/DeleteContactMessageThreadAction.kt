/*
 * Actions dispatched around a thread deletion: Start before the API call, then Success or Failure.
 * Unlike the message-delete actions, each one also carries the contact ID, and Failure keeps the
 * error result as responseElse.
 */
package contactdetail.message.flux

import action.Action
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ThreadId
import app.result.ApiResult

sealed class DeleteContactMessageThreadAction : Action {
    /** API実行中の状態を表す */
    data class Start(
        val contactId: ContactId,
        val threadId: ThreadId,
        val messageId: String,
    ) : DeleteContactMessageThreadAction()
    /** API実行成功時の状態を表す */
    data class Success(
        val contactId: ContactId,
        val threadId: ThreadId,
        val messageId: String,
    ) : DeleteContactMessageThreadAction()
    /** API実行失敗時の状態を表す */
    data class Failure(
        val contactId: ContactId,
        val threadId: ThreadId,
        val messageId: String,
        val responseElse: ApiResult.ErrorResult
    ) : DeleteContactMessageThreadAction()
}
