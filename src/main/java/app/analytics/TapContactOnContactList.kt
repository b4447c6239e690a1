/*
 * An event recorded with a fixed key and an empty property map by default.
 */
package app.analytics

/**
 * 名刺一覧画面で名刺をタップした時のAnalytics
 */
internal data class TapContactOnContactList(
        override val key: String = "[app] Tap Contact on Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * VIEW is returned for every instance.
     */
    override fun `category`(): EventType = EventType.VIEW
}
