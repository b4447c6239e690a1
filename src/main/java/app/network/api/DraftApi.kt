package app.network.api

import app.result.ApiResult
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
    suspend fun uploadDraftImages(
        draftId: String,
        commands: ArrayList<*>,
        values: List<*>,
    ): Boolean

    /**
     * This can return null, unlike updateDraft and submitDraft.
     */
    suspend fun createDraft(
        draftId: String,
        body: String,
        featureId: ReactionType,
    ): String?

    suspend fun saveDraftTags(
        draftId: String,
        body: String,
        tags: List<*>,
    )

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
}
