/*
 * Resolves an integer variant into a fixed event name once at construction and reports that name
 * as the key, with an empty property map, to any tracker.
 */
package app.analytics.event

class NewsActionEvent(val variant: Int) : TrackingEvent {

    /**
     * Only 1 to 6 have explicit branches, so a variant of 7 or -1 yields the else name.
     */
    val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent("[app] Tap TelvaVia Detail on Internal News Detail")
        2 -> KeyedEvent("[app] Tap News")
        3 -> KeyedEvent("[app] Tap Ecard Image on Home")
        4 -> KeyedEvent("[app] Tap Chatwork ID on Person Detail")
        5 -> KeyedEvent("[app] Tap Link Share on Person Share Menu")
        6 -> KeyedEvent("[app] Tap Take New TelvaVia on Smart Entry Ecard Registration By Suggestion ")
        else -> /* 0 */
            KeyedEvent("[app] Tap Reaction User Name on Company Detail of Company DB")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties: Map<String, String>
        get() = emptyMap()
}
