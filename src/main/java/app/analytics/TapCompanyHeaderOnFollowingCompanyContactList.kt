/*
 * An event type with a constant default key, where callers may supply properties that default to
 * none.
 */
package app.analytics

/**
 * フォロー中会社名刺一覧画面の会社ヘッダーをタップした時のAnalytics
 */
internal data class TapCompanyHeaderOnFollowingCompanyContactList(
        override val key: String = "[app] Tap Company Header on Following Company Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * VIEW, regardless of constructor arguments.
     */
    override fun `category`(): EventType = EventType.VIEW
}
