/*
 * Actions that set which message a reply targets: Origin for the initial target, and Reply when
 * switching to another message.
 */
package contactdetail.message.flux

import action.Action
import com.welrerio.domain.entity.ThreadId

sealed class ReplyTargetAction : Action {
    // 返信対象メッセージの初期値
    data class Origin(val threadId: ThreadId, val messageId: String) : ReplyTargetAction()
    // メッセージへの返信の切り替え
    data class Reply(val threadId: ThreadId, val messageId: String) : ReplyTargetAction()
}
