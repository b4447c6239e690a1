/*
 * Builds a tracking event with no properties, either naming the screen from a screen context or
 * taking a fixed name chosen by an integer kind.
 */
package app.analytics.event

class OpenUrlEvent : TrackingEvent {
    val kind: Int
    val event :KeyedEvent

    constructor(screenContext: ScreenContext?) {
        kind = 0
        // screenContext must be non-null, since the !! throws a NullPointerException before any
        // event is built.
        event = KeyedEvent("[app] Open ${screenContext!!.screenName}")
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 2 to 7 map to distinct names. 0, 1 and every other value fall to the else name, so
        // passing kind 0 here does not give the screen-context event.
        when (kind) {
            2 -> event  = KeyedEvent("[app] Tap Internal News on Company News Section")
            3 -> event  = KeyedEvent("[app] View Attended Contact List")
            4 -> event  = KeyedEvent("[app] Tap Setting Ecard Button without suggest")
            5 -> event  = KeyedEvent("[app] Show Discard Smart Entry Info Confirm Dialog")
            6 -> event  = KeyedEvent("[app] Tap Otherscontact on Myteam")
            7 -> event  = KeyedEvent("[app] Tap URL Share on Ecard URL Creation")
            else -> event  = KeyedEvent("[app] Tap Company Header on Daily Following Company Contact List")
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
