/*
 * Marks the first message created on message detail; it carries only the fixed key and, by
 * default, an empty property map.
 */
package app.analytics

data class CreateFirstMessageOnMessageDetailEvent(
    override val key: String = "[app] Create First Message on Message Detail",
    override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "CreateFirstMessageOnMessageDetail(key=$key, property=$property)"
}
