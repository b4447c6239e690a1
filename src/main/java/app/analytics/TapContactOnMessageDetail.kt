/*
 * An analytics event with a constant default key and empty default properties.
 */
package app.analytics

/**
 * メッセージ詳細画面で名刺をタップした時のAnalytics
 */
internal data class TapContactOnMessageDetail(
        override val key: String = "[app] Tap Contact on Message Detail",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * Does not depend on key or property.
     */
    override fun `category`(): EventType = EventType.VIEW
}
