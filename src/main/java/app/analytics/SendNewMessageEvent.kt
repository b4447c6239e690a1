/*
 * Records sending a new message, with mentionTelvaViaCount sent as its decimal string, so 3
 * becomes "3"; the value is not range-checked.
 */
package app.analytics

data class SendNewMessageEvent(
    val mentionTelvaViaCount: Int,
    override val key: String = "[app] Send New Message",
    override val property: Map<String, String> = mapOf(
        Pair("mentionTelvaViaCount", mentionTelvaViaCount.toString())
    ),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "SendNewMessage(mentionTelvaViaCount=$mentionTelvaViaCount, key=$key, property=$property)"
}
