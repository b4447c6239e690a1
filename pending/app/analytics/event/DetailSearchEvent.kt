package app.analytics.event

/**
 * A search submitted on the card search result screen while the company-wide tab (all cards) is
 * selected; [SolbeRexEvent] covers the user's own cards tab. kind 1 is that tab's position; any
 * other kind gives the same key.
 */
class DetailSearchEvent(val kind: Int) : TrackingEvent {
    private val event = KeyedEvent("[app] Submit Search on TelvaViaSearchResult with All Data Scope")

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties
}
