package app.network.api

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
}
