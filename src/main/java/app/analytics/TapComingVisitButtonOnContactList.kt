/*
 * An analytics event with a default key string and an empty default property map.
 */
package app.analytics

/**
 * 名刺一覧画面の来訪予定部分をタップした時のAnalytics
 */
internal data class TapComingVisitButtonOnContactList(
        override val key: String = "[app] Tap Coming Visit Button on Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * The category is fixed at VIEW.
     */
    override fun `category`(): EventType = EventType.VIEW
}
