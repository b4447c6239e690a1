/*
 * Wraps one of several fixed event names, chosen by an integer kind, as a tracking event with no
 * properties that every tracker accepts.
 */
package app.analytics.event

class TapEvent(kind: Int) : TrackingEvent {
    // Selects which of the tap events this instance stands for.
    val kind: Int
    val event :KeyedEvent

    init {
        this.kind = kind
        // Kinds 1 to 7 map to distinct names. Any other value, for example 0 or 8, yields the
        // Whats App icon name, so every kind produces some event.
        when (kind) {
            1 -> event  = KeyedEvent("[app] Tap Show More on TelvaViaSimpleSearch Companies of Company DB")
            2 -> event  = KeyedEvent("[app] Switch Tab to Company Info on Company Detail of Company DB")
            3 -> event  = KeyedEvent("[app] Tap Colleague on Company Familiar Users List")
            4 -> event  = KeyedEvent("[app] Tap Delete on EditReport")
            5 -> event  = KeyedEvent("[app] Tap About Welrerio")
            6 -> event  = KeyedEvent("[app] Tap Viewed by Following Contact Notification")
            7 -> event  = KeyedEvent("[app] Tap Back to Home on TelvaVia Digitalization")
            else -> event  = KeyedEvent("[app] Tap Whats App Icon on TelvaVia Detail")
        }
    }


    /**
     * key is read from the wrapped event, so it always matches the name chosen in init.
     */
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
