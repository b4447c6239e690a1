/*
 * Stores one flag and by default puts it into property as "true" or "false" under the name
 * isMyMessageCopied.
 */
package app.analytics

/**
 * メッセージの ... ボタンからActionMenuを開き、メッセージをコピーをタップした時のAnalytics
 */
internal data class TapMessageCopyOnActionMenu(
        val isMyMessageCopied: Boolean,
        override val key: String = "[app] Tap Message Copy on Action Menu",
        override val property: Map<String, String> = mapOf(
                "isMyMessageCopied" to isMyMessageCopied.toString()
        ),
) : AnalyticsEvent {
    /**
     * The category is fixed at VIEW.
     */
    override fun `category`(): EventType = EventType.VIEW
}
