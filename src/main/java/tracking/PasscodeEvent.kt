package tracking

import app.analytics.event.KeyedEvent
import app.analytics.event.TrackingEvent

/**
 * A passcode setting event, keyed by [kind]; 2 is a passcode stored from the forced setting. It
 * sends only its key.
 */
class PasscodeEvent(kind: Int) : TrackingEvent {
    private val event = KeyedEvent(
        when (kind) {
            2 -> "[app] Set Passcode on Force Passcode Setting"
            else -> "[app] Passcode Setting $kind"
        }
    )

    override val key: String get() = event.key
    override val properties: Map<String, String> get() = event.properties
}
