package app.network.api

import app.result.ApiResult
import app.result.ApiResult2
import app.result.MentionApiResult
import app.result.ThreadDetailResult
import app.result.MessageThreadResult
import app.result.ServiceResult
import message.ReactionType

interface DraftApi {
    suspend fun fetchDraft(draftId: String): String?
    suspend fun updateDraft(draftId: String, body: String): String
    /**
     * The commands and values lists are untyped, so their element types are not checked at compile
     * time.
     */
    /** Starts a thread with its first message, the users it goes to and the cards it mentions. */
    suspend fun uploadDraftImages(
        message: String,
        mentionUserIds: List<String>,
        telvaViaIds: List<String>,
    ): ThreadDetailResult

    /**
     * This can return null, unlike updateDraft and submitDraft.
     */
    suspend fun createDraft(
        draftId: String,
        body: String,
        featureId: ReactionType,
    ): String?

    /** Posts a reply to a thread, with the cards it mentions. */
    suspend fun saveDraftTags(
        threadId: String,
        message: String,
        telvaViaIds: List<String>,
    ): ApiResult2

    suspend fun submitDraft(
        draftId: String,
        body: String,
        targetChannelId: String,
        commands: ArrayList<*>,
        reportIds: List<*>,
        isAllMember: Boolean,
    ): String

    /** The thread with its messages, as the thread screen's reply and polling creators read it. */
    suspend fun fetchMessageThread(threadId: String): MessageThreadResult

    suspend fun deleteMessage(threadId: String, messageId: String): ApiResult

    /** Sets one's reaction to a message: LIKE, or NONE to take it back. */
    suspend fun like(threadId: String, messageId: String, reactionType: ReactionType): ServiceResult

    /** Saves an edited message with the cards it mentions; isContactShare when its contact changed. */
    suspend fun editMessage(
        threadId: String,
        messageId: String,
        content: String,
        localTime: String?,
        mentionedTelvaViaIds: List<String>,
        isContactShare: Boolean,
    ): MentionApiResult
}
