package app.analytics

import app.analytics.event.KeyedEvent
import app.analytics.event.TrackingEvent

/**
 * Taps on the renewed card news detail screen.
 * The app sends only index 2 (kept as type), under one key.
 */
class RenewalTelvaViaNewsEvent(val type: Int) : TrackingEvent {
    private val event: KeyedEvent = KeyedEvent(key = "[app] Tap Company on Renewal Card News Detail")

    override val key: String get() = event.key

    override val properties: Map<String, String> get() = event.properties
}
