package app.analytics

/**
 * The contact list was sorted by name.
 */
internal data class TapNameSortOnContactList(
        override val key: String = "[app] Tap Name Sort on Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
