package app.analytics

/**
 * The filter sheet of the following tab was opened on its company list.
 */
internal data class CompanySheetOpenedEvent(
        override val key: String = "[app] Open Filter Sheet on Following Company Contact List",
        override val property: Map<String, String> = emptyMap(),
) : AnalyticsEvent {
    override fun `category`(): EventType = EventType.VIEW
}
