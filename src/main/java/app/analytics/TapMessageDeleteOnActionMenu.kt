/*
 * An event with a constant default key and no default properties.
 */
package app.analytics

/**
 * メッセージの ... ボタンからActionMenuを開き、メッセージを削除をタップした時のAnalytics
 */
internal data class TapMessageDeleteOnActionMenu(
   override val key: String = "[app] Tap Message Delete on Action Menu",
   override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
   /**
    * Always categorized as VIEW.
    */
   override fun `category`(): EventType = EventType.VIEW
}
