/*
 * Maps an integer variant to one fixed, parameterless analytics event and exposes it through the
 * TrackingEvent contract. The variant is read once at construction to pick a KeyedEvent. accepts,
 * properties and key then switch on the same variant, but every branch gives the same answer. So
 * each instance accepts any tracker, carries no properties and reports the chosen event's key.
 */
package app.analytics.event

// The variant selects which event this instance reports.
class AppScreenEvents(
    private val variant: Int,
) : TrackingEvent {
    /**
     * Variants 0 to 9 each name their own event; any other number, such as 12 or -1, falls to else
     * and reports the same key as variant 0.
     */
    private val event = when (variant) {
        0 -> KeyedEvent("[app] Opened Call History")
        1 -> KeyedEvent("[app] Tap TelvaVia on Company Detail of Company DB")
        2 -> KeyedEvent("[app] Tap Phone number of Basic info on Finance and Performance")
        3 -> KeyedEvent("[app] Tap Internal Attendee Name on Contact Detail")
        4 -> KeyedEvent("[app] Tap Header on Drawer")
        5 -> KeyedEvent("[app] Activate from Company Detail Permalink")
        6 -> KeyedEvent("[app] Tap PersonIcon on PersonDetail")
        7 -> KeyedEvent("[app] Activate from Call History Shortcut")
        8 -> KeyedEvent("[app] Tap Follow Button on User Detail Header")
        9 -> KeyedEvent("[app] Tap Generate URL Button on Ecard URL Creation")
        else -> KeyedEvent("[app] Opened Call History")
    }

    override fun accepts(tracker: Tracker): Boolean = when (variant) {
        0 -> true
        1 -> true
        2 -> true
        3 -> true
        4 -> true
        5 -> true
        6 -> true
        7 -> true
        8 -> true
        else -> true
    }

    override val properties: Map<String, String>
        get() = when (variant) {
            0 -> emptyMap()
            1 -> emptyMap()
            2 -> emptyMap()
            3 -> emptyMap()
            4 -> emptyMap()
            5 -> emptyMap()
            6 -> emptyMap()
            7 -> emptyMap()
            8 -> emptyMap()
            else -> emptyMap()
        }

    override val key: String
        get() = when (variant) {
            0 -> event.key
            1 -> event.key
            2 -> event.key
            3 -> event.key
            4 -> event.key
            5 -> event.key
            6 -> event.key
            7 -> event.key
            8 -> event.key
            9 -> event.key
            else -> event.key
        }
}
