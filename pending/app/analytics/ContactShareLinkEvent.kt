package app.analytics

import app.analytics.event.KeyedEvent
import app.analytics.event.TrackingEvent

/**
 * Taps on the link share of the contact share sheet.
 * The app sends only index 3 (kept as type), under one key.
 */
class ContactShareLinkEvent(val type: Int) : TrackingEvent {
    private val event: KeyedEvent = KeyedEvent(key = "[app] Tap Link Share Button on Contact Share Menu")

    override val key: String get() = event.key

    override val properties: Map<String, String> get() = event.properties
}
