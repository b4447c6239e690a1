/*
 * A TrackingEvent with a caller-given key, always-empty properties and the interface's default
 * tracker check.
 */
package app.analytics.event

class KeyedEvent(override val key: String) : TrackingEvent {
    override val properties: Map<String, String>
        get() = emptyMap()

    override fun accepts(tracker: Tracker): Boolean = super.accepts(tracker)
}
