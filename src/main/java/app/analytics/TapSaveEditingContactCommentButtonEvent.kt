/*
 * Records saving an edited contact comment with three flags, one for each edited part, each sent
 * as "true" or "false".
 */
package app.analytics

/**
 * Example: if only the text changed, isCommentTextEdited is "true" and both mention flags are
 * "false". All three keys are always present unless property is passed directly.
 */
data class TapSaveEditingContactCommentButtonEvent(
    val isCommentTextEdited: Boolean,
    val isMentionUsersEdited: Boolean,
    val isMentionBizCardsEdited: Boolean,
    override val key: String = "[app] Tap Save Editing Contact Comment Button",
    override val property: Map<String, String> = mapOf(
        Pair("isCommentTextEdited", isCommentTextEdited.toString()),
        Pair("isMentionUsersEdited", isMentionUsersEdited.toString()),
        Pair("isMentionBizCardsEdited", isMentionBizCardsEdited.toString()),
    ),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "TapSaveEditingContactCommentButton(isCommentTextEdited=$isCommentTextEdited, isMentionUsersEdited=$isMentionUsersEdited, isMentionBizCardsEdited=$isMentionBizCardsEdited, key=$key, property=$property)"
}
