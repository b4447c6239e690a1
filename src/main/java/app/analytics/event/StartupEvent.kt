/*
 * A parameterless tracking event with a fixed key. Each instance builds its own KeyedEvent, and
 * every TrackingEvent member delegates to it.
 */
package app.analytics.event

internal class StartupEvent : TrackingEvent {
    private val event = KeyedEvent(
        key = Key
    )

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = event.accepts(tracker)

    companion object {
        const val Key: String = "[app] Startup while Loggedin"
    }
}
