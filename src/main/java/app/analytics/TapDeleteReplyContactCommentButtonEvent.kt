/*
 * Marks the tap on the delete button for a reply contact comment in the delete confirm alert, sent
 * with a fixed key and an empty property map by default.
 */
package app.analytics

data class TapDeleteReplyContactCommentButtonEvent(
    override val key: String = "[app] Tap Delete Reply Contact Comment Button on Delete Confirm Alert",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "TapDeleteReplyContactCommentButtonOnDeleteConfirmAlert(key=$key, property=$property)"
}
