package app.analytics

/**
 * The contact list was sorted by company.
 */
internal data class TapCompanySortOnContactList(
        override val key: String = "[app] Tap Company Sort on Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
