/*
 * Turns an integer variant into one of eight parameterless analytics events and reports it through
 * TrackingEvent. The event is picked once at construction. accepts, properties and key each switch
 * on the same variant, but all their branches agree, so every instance accepts any tracker, sends
 * an empty property map and returns the stored event's key.
 */
package app.analytics.event

// The variant selects which event this instance reports.
class MiscTapEvents(
    private val variant: Int,
) : TrackingEvent {
    /**
     * Variant 5 uses the "[prelogin]" prefix where the others use "[app]"; a variant outside 0 to
     * 7 reports the variant 0 key.
     */
    private val event = when (variant) {
        0 -> KeyedEvent("[app] Tap Done on Searchbar")
        1 -> KeyedEvent("[app] Tap Share Button on Contact Detail Header")
        2 -> KeyedEvent("[app] Tap OK on Display Company Alert on Hidden Feed Company News Setting")
        3 -> KeyedEvent("[app] Tap complete PC version URL sending")
        4 -> KeyedEvent("[app] Tap Show More Related User on Person Detail")
        5 -> KeyedEvent("[prelogin] Complete TwoFactor Signin")
        6 -> KeyedEvent("[app] Tap OK Button on User Detail Unfollow Alert")
        7 -> KeyedEvent("[app] Tap Take New TelvaVia on TelvaVia Selection")
        else -> KeyedEvent("[app] Tap Done on Searchbar")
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
            else -> event.key
        }
}
