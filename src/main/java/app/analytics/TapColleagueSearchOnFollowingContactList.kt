/*
 * An event that carries a constant key and no properties unless the caller overrides them.
 */
package app.analytics

/**
 * フォロー中名刺一覧画面の同僚検索をタップした時のAnalytics
 */
internal data class TapColleagueSearchOnFollowingContactList(
        override val key: String = "[app] Tap Colleague Search on Following Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * Always reported under the VIEW category.
     */
    override fun `category`(): EventType = EventType.VIEW
}
