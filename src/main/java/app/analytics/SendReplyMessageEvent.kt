package app.analytics

/**
 * mentionTelvaViaCount is sent as its string form, so 0 is sent as "0"; negative values pass
 * unchecked.
 */
data class SendReplyMessageEvent(
    val mentionTelvaViaCount: Int,
    override val key: String = "[app] Send Reply Message",
    override val property: Map<String, String> = mapOf(
        Pair("mentionTelvaViaCount", mentionTelvaViaCount.toString())
    ),
) : AnalyticsEvent {
    override val properties: Map<String, String> = property

    override fun toString(): String =
        "SendReplyMessage(mentionTelvaViaCount=$mentionTelvaViaCount, key=$key, property=$property)"
}
