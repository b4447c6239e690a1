/*
 * An analytics event whose default key is constant and whose property map starts empty.
 */
package app.analytics

/**
 * フォロー中名刺一覧画面の同僚ヘッダーをタップした時のAnalytics
 */
internal data class TapColleagueHeaderOnFollowingContactList(
        override val key: String = "[app] Tap Colleague Header on Following Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * The category stays VIEW whatever key is passed.
     */
    override fun `category`(): EventType = EventType.VIEW
}
