/*
 * An analytics event with a constant default key, empty default properties and the fixed VIEW
 * category.
 */
package app.analytics

/**
 * メッセージ詳細画面を見た時のAnalytics
 */
internal data class ViewMessageDetail(
        override val key: String = "[app] View Message Detail",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
