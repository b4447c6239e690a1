/*
 * Picks a fixed event name from an integer variant when the object is built, then serves it as the
 * key to any tracker, since accepts always returns true, with no properties attached.
 */
package app.analytics.event

class ContactActionEvent2(val variant: Int) : TrackingEvent {

    /**
     * Values 1 to 6 map directly, and any other value, for example 9, falls to the else name.
     */
    val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent("[app] [app] Tap Colleague Header on  Daily Following Contact List")
        2 -> KeyedEvent("[app] Tap Internal News on Company Detail of Company DB")
        3 -> KeyedEvent("[app] Tap Internal News on Company News List")
        4 -> KeyedEvent("[app] View Contact Comment on Contact Detail")
        5 -> KeyedEvent("[app] Tap Setting Ecard Button with suggest")
        6 -> KeyedEvent("[app] Tap SMS Button on Person Detail Header")
        else -> /* 0 */
            KeyedEvent("[app] Tap Contact on Searchresult")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties: Map<String, String>
        get() = emptyMap()
}
