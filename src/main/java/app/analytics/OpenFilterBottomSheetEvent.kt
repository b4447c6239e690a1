package app.analytics

/**
 * The filter sheet of the attended contact list was opened.
 */
internal data class OpenFilterBottomSheetEvent(
        override val key: String = "[app] Open Filter Sheet on Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
