/*
 * Shaped like the origin-message delete alert event, differing only in its default key.
 */
package app.analytics

/**
 * メッセージ削除確認のアラートで返信メッセージ削除ボタンをタップした時のAnalytics
 */
internal data class TapDeleteReplyMessageButtonOnDeleteConfirmAlert(
   override val key: String = "[app] Tap Delete Reply Message Button on Delete Confirm Alert",
   override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
   /**
    * The same fixed VIEW category.
    */
   override fun `category`(): EventType = EventType.VIEW
}
