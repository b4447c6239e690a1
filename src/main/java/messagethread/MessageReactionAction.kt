/*
 * Store actions for a reaction request on one message: start, success with the reaction type, and
 * failure with the service error, each keyed by message ID.
 */
package messagethread

import app.result.ServiceResult
import app.store.Action
import com.welrerio.domain.constant.MessageReactionType as ReactionType

sealed class MessageReactionAction : Action {
    data class Start(val messageId: String) : MessageReactionAction()

    data class Success(val messageId: String, val reactionType: ReactionType) : MessageReactionAction()

    data class Failure(val messageId: String, val responseElse: ServiceResult.ServiceFailure) : MessageReactionAction()
}
