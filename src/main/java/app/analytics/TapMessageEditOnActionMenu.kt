/*
 * Has the same shape as the delete action menu event, with its own default key.
 */
package app.analytics

/**
 * メッセージの ... ボタンからActionMenuを開き、メッセージを編集をタップをした時のAnalytics
 */
internal data class TapMessageEditOnActionMenu(
   override val key: String = "[app] Tap Message Edit on Action Menu",
   override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
   /**
    * VIEW for every instance.
    */
   override fun `category`(): EventType = EventType.VIEW
}
