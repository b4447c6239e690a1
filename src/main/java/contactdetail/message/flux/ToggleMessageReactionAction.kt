/*
 * Reports each reaction toggle as a Start, followed by either a Success or a Failed. Every case
 * names the message by its thread id and message id.
 */
package contactdetail.message.flux

import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactMessageReaction
import com.welrerio.domain.entity.ThreadId
import event.Action

sealed class ToggleMessageReactionAction : Action {
    data class Start(val threadId: ThreadId, val messageId: String) : ToggleMessageReactionAction()
    /**
     * The counts here are computed on the client, not returned by the server.
     */
    data class Success(val threadId: ThreadId, val messageId: String, val ownReactionType: MessageReactionType, val reactionCounts: List<ContactMessageReaction>) : ToggleMessageReactionAction()
    data class Failed(val threadId: ThreadId, val messageId: String) : ToggleMessageReactionAction()
}
