package app.analytics

/**
 * The contact list was sorted by date.
 */
internal data class TapDateSortOnContactList(
        override val key: String = "[app] Tap Date Sort on Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
