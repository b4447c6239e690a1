/*
 * Resolves an integer variant to one of eight fixed event keys once at construction, and exposes
 * it with empty properties to every tracker.
 */
package app.analytics.event

class TelvaViaTapEvent(private val variant: Int) : TrackingEvent {
    internal val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent(
            key = "[app] Tap delete on CapturedTelvaViaDetail"
        )
        2 -> KeyedEvent(
            key = "[app] Tap Contact on Latest Company Contact Section"
        )
        3 -> KeyedEvent(
            key = "[app] Tap Other Schedule Button when Empty on ContactEdit"
        )
        4 -> KeyedEvent(
            key = "[app] Tap Notification List"
        )
        5 -> KeyedEvent(
            key = "[app] Activate from Smart Entry"
        )
        // This key carries a [prelogin] prefix instead of [app], unlike the other keys in this
        // mapping.
        6 -> KeyedEvent(
            key = "[prelogin] Tap About Welrerio Link on Signin"
        )
        7 -> KeyedEvent(
            key = "[app] Tap Received Own Ecard Notification"
        )
        // Variant 0 and any number outside 1 to 7 give this key.
        0 -> KeyedEvent(
            key = "[app] Done Scan Finished Tutorial"
        )
        else -> KeyedEvent(
            key = "[app] Done Scan Finished Tutorial"
        )
    }

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key
}
