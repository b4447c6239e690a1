package app.analytics

/**
 * The filter sheet of the following tab was opened on its colleague list.
 */
internal data class ColleagueSheetOpenedEvent(
        override val key: String = "[app] Open Filter Sheet on Following Colleague Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
