package app.analytics.event

/**
 * A tap on a list item: sent under [key] with the tapped position as "index", to every tracker.
 */
open class AnalyticsEvent(
    override val key: String,
    val index: Int,
) : TrackingEvent {
    override val properties: Map<String, String>
        get() = mapOf("index" to index.toString())
}
