/*
 * Adapts MessageApiClient to the DraftApi interface. Each message call passes its arguments to one
 * client method and returns that method's result as it is, while every draft call throws. The
 * class keeps no state besides the client.
 */
package app.contacts

import app.network.api.DraftApi
import app.result.ApiResult
import app.result.ApiResult2
import app.result.MentionApiResult
import app.result.MessageThreadResult
import app.result.ServiceResult
import app.result.ThreadDetailResult
import message.ReactionType

/**
 * The thread screen's message API (its creators reach it as a DraftApi) on the message client's calls.
 */
class MessageThreadApi(private val client: MessageApiClient) : DraftApi {

    override suspend fun fetchMessageThread(threadId: String): MessageThreadResult = client.getMessageThread(threadId)

    /**
     * Despite its name, this sends message, with the given ids, to the existing thread threadId.
     */
    override suspend fun saveDraftTags(threadId: String, message: String, telvaViaIds: List<String>): ApiResult2 =
        client.sendMessageToThread(threadId, message, telvaViaIds)

    /**
     * Despite its name, this posts a new thread message. The mention ids are copied into a new
     * ArrayList for the client.
     */
    override suspend fun uploadDraftImages(message: String, mentionUserIds: List<String>, telvaViaIds: List<String>): ThreadDetailResult =
        client.sendThreadMessage(message, ArrayList(mentionUserIds), telvaViaIds)

    override suspend fun deleteMessage(threadId: String, messageId: String): ApiResult = client.deleteMessage(threadId, messageId)

    /**
     * Adds a reaction of reactionType to one message of the thread.
     */
    override suspend fun like(threadId: String, messageId: String, reactionType: ReactionType): ServiceResult =
        client.postReaction(threadId, messageId, reactionType)

    override suspend fun editMessage(
        threadId: String,
        messageId: String,
        content: String,
        localTime: String?,
        mentionedTelvaViaIds: List<String>,
        isContactShare: Boolean,
    ): MentionApiResult = client.updateMessageWithMentions(threadId, messageId, content, null, mentionedTelvaViaIds, isContactShare)

    override suspend fun fetchDraft(draftId: String): String? = unsupported()

    override suspend fun updateDraft(draftId: String, body: String): String = unsupported()

    override suspend fun createDraft(draftId: String, body: String, featureId: ReactionType): String? = unsupported()

    override suspend fun submitDraft(
        draftId: String,
        body: String,
        targetChannelId: String,
        commands: ArrayList<*>,
        reportIds: List<*>,
        isAllMember: Boolean,
    ): String = unsupported()

    /**
     * Returning Nothing lets one helper fill every draft method whatever its return type. All four
     * draft methods throw UnsupportedOperationException through it.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("no caller in the build reaches this call")
}
