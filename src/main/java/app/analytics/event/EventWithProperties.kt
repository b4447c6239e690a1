/*
 * Pairs a key with a string map, and properties returns params itself.
 */
package app.analytics.event

internal class EventWithProperties(
    override val key: String,
    val params: Map<String, String>
) : TrackingEvent {

    override val properties: Map<String, String> get() = params
}
