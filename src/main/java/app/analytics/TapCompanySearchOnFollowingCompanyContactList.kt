/*
 * A data class event, so equality and copy use key and property, both of which have defaults here.
 */
package app.analytics

/**
 * フォロー中会社名刺一覧画面の会社名検索をタップした時のAnalytics
 */
internal data class TapCompanySearchOnFollowingCompanyContactList(
        override val key: String = "[app] Tap Company Search on Following Company Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * Reports the VIEW category.
     */
    override fun `category`(): EventType = EventType.VIEW
}
