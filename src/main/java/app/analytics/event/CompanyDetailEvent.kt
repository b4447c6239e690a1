/*
 * Wraps one of several fixed event names, chosen by an integer kind, as a tracking event with no
 * properties that every tracker accepts.
 */
package app.analytics.event

class CompanyDetailEvent(kind: Int) : TrackingEvent {
    val kind: Int
    val event :KeyedEvent

    init {
        this.kind = kind
        // Kinds 1 to 7 each give a distinct name. Any other value, such as 0 or 8, takes the else
        // name, so the val event is always assigned exactly once.
        when (kind) {
            1 -> event  = KeyedEvent("[app] Tap Colleague on Company Detail")
            2 -> event  = KeyedEvent("[app] Enabled Passcode lock in force passcode lock setting")
            3 -> event  = KeyedEvent("[app] Tap Scan with ScanSnap")
            4 -> event  = KeyedEvent("[app] Activate from Virtual Card Registration")
            5 -> event  = KeyedEvent("[app] Tap Share Button on Person Detail Header")
            6 -> event  = KeyedEvent("[prelogin] Tap Forgot Password Button")
            7 -> event  = KeyedEvent("[app] Tap Reply Own Ecard on Received Ecard Dialog")
            else -> event  = KeyedEvent("[app] Tap all delete on Snapresult")
        }
    }

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()

    override fun accepts(tracker: Tracker): Boolean {
        when (tracker) {
            else -> return true
        }
    }
}
