/*
 * Sends messages and reactions through MessageApi, flattening domain request objects into the
 * strings and arrays the API takes. The reaction call's response is checked by ApiResponseHandler,
 * while the send result is returned to the caller as it is.
 */
package app.data.repository

import api.ApiResponseHandler
import api.MessageApi
import app.data.messages.MessageRemoteDataSource
import app.message.model.MessageSendAction
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ThreadId

class MessageRepositoryImpl(
    private val remote: MessageApi,
    val messageRemoteDataSource: MessageRemoteDataSource
) {

    suspend fun sendMessage(
        request: MessageSendAction.CreateThreadThenPost
    ): Any? {
        val messagePostInput = request.postingMessage
        val body = messagePostInput.body.value
        val sendTargets = request.sendingTargetIds.map { it.toString() }.toTypedArray()
        val attachingInformation = messagePostInput.attachingInformation
        // A null ID list passes through as null, while an empty list becomes an empty array.
        val attachedBizcards = attachingInformation
            .telvaViaIds?.map { it.toString() }?.toTypedArray()
        // Null when no contact is attached.
        val attachedContactId = attachingInformation
            .contactId
            ?.value
        return remote.sendMessage(body, sendTargets, attachedBizcards, attachedContactId)
    }

    suspend fun postReaction(threadId: ThreadId, itemId: String, reactionType: MessageReactionType) {
        remote.reactToMessage(
            threadId.toString(),
            itemId,
            reactionType
        )
            .also(ApiResponseHandler::checkResponse)
    }
}
