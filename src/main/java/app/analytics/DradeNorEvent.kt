package app.analytics

import app.analytics.event.KeyedEvent
import app.analytics.event.TrackingEvent

/**
 * Taps on the smart entry screens.
 * The app sends only index 7 (kept as type), under one key.
 */
class DradeNorEvent(val type: Int) : TrackingEvent {
    private val event: KeyedEvent = KeyedEvent(key = "[app] Tap Register Button on Smart Entry New Registration With Candidate")

    override val key: String get() = event.key

    override val properties: Map<String, String> get() = event.properties
}
