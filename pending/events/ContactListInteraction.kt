package events

import app.analytics.event.KeyedEvent
import app.analytics.event.TrackingEvent
import app.analytics.event.Tracker

/**
 * Taps on a captured card row of the settings screen. Variant 0, and any other value, is the
 * card's delete button.
 */
class ContactListInteraction(private val variant: Int) : TrackingEvent {
    internal val event: KeyedEvent = when (variant) {
        0 -> KeyedEvent(
            key = "[app] Tap Delete on CapturedTelvaViaSetting"
        )
        else -> KeyedEvent(
            key = "[app] Tap Delete on CapturedTelvaViaSetting"
        )
    }

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key
}
