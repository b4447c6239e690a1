/*
 * An event with a constant default key and, by default, no properties.
 */
package app.analytics

/**
 * 名刺一覧画面でランディングページ遷移ボタンをタップした時のAnalytics
 */
internal data class TapContactLandingPageButton(
   override val key: String = "[app] Tap Contact Landing Page Transition Button on Contact List",
   override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    /**
     * The category is always VIEW.
     */
    override fun `category`(): EventType = EventType.VIEW
}
