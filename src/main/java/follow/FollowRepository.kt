package follow

import api.ApiResponseHandler
import api.MessageApi
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ThreadId

/**
 * Sets the user's own reaction on a message of a contact's thread.
 */
class FollowRepository(private val messageApi: MessageApi) {

    /**
     * Throws HttpException when the server refuses the reaction.
     */
    suspend fun updateReaction(threadId: ThreadId, messageId: String, reactionType: MessageReactionType) {
        ApiResponseHandler.checkResponse(messageApi.reactToMessage(threadId.toString(), messageId, reactionType))
    }
}
