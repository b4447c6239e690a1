/*
 * Marks the tap on the delete button for an origin contact comment in the delete confirm alert,
 * sent with a fixed key and an empty property map by default.
 */
package app.analytics

data class TapDeleteOriginContactCommentButtonEvent(
    override val key: String = "[app] Tap Delete Origin Contact Comment Button on Delete Confirm Alert",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "TapDeleteOriginContactCommentButtonOnDeleteConfirmAlert(key=$key, property=$property)"
}
