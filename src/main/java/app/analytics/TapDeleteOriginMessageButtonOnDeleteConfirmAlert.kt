/*
 * An event with a constant default key and no default properties, both of which can be overridden
 * through the constructor.
 */
package app.analytics

/**
 * メッセージ削除確認のアラートで元のメッセージ削除ボタンをタップした時のAnalytics
 */
internal data class TapDeleteOriginMessageButtonOnDeleteConfirmAlert(
        override val key: String = "[app] Tap Delete Origin Message Button on Delete Confirm Alert",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * The category does not vary and is always VIEW.
     */
    override fun `category`(): EventType = EventType.VIEW
}
