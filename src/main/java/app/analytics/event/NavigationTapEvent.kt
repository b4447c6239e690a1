/*
 * Wraps a single key-only event, a KeyedEvent chosen by the integer passed to the one constructor,
 * and keeps that integer as type. The key and properties getters and accepts switch on type. Each
 * branch returns the wrapped event's key, its properties, or true, and that includes else, which
 * covers 8 and values outside 0 to 7. A caller therefore controls only which fixed key is sent,
 * through the number given.
 */
package app.analytics.event

class NavigationTapEvent: TrackingEvent {
    override val key get() = when(this.type) {
        0 -> this.event.key
        1 -> this.event.key
        2 -> this.event.key
        3 -> this.event.key
        4 -> this.event.key
        5 -> this.event.key
        6 -> this.event.key
        7 -> this.event.key
        else -> this.event.key
    }

    override val properties get() = when(this.type) {
        0 -> this.event.properties
        1 -> this.event.properties
        2 -> this.event.properties
        3 -> this.event.properties
        4 -> this.event.properties
        5 -> this.event.properties
        6 -> this.event.properties
        7 -> this.event.properties
        else -> this.event.properties
    }

    /**
     * Answers true for every type, so any tracker that asks gets this event.
     */
    override fun accepts(tracker: Tracker): Boolean {
        when(this.type) {
            0 -> {
                return true
            }
            1 -> {
                return true
            }
            2 -> {
                return true
            }
            3 -> {
                return true
            }
            4 -> {
                return true
            }
            5 -> {
                return true
            }
            6 -> {
                return true
            }
            7 -> {
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * i is kept unchanged as type. Values 1 to 8 map to fixed keys; 0, negatives and anything
     * above 8 give the Register TelvaVia key.
     */
    constructor(i: Int) {
        // For example, NavigationTapEvent(6) stores type 6 and the prelogin two-factor signin key.
        // NavigationTapEvent(9) stores type 9 and the Register TelvaVia key.
        this.type = i
        this.event = when(i) {
            1 -> KeyedEvent(key= "[app] Tap close button of shortcut promotion on call history")
            2 -> KeyedEvent(key= "[app] Tap Colleague on Company Detail of Company DB")
            3 -> KeyedEvent(key= "[app] Tap Navigate to Hidden Company List Button on Temporally Hidden Company View on FeedList")
            4 -> KeyedEvent(key= "[app] Tap Later on Phone Call Setting Menu Tutorial")
            5 -> KeyedEvent(key= "[app] Activate from Message Chat Link")
            6 -> KeyedEvent(key= "[prelogin] Complete First TwoFactor Signin")
            7 -> KeyedEvent(key= "[app] Tap Message on Otherscontact")
            8 -> KeyedEvent(key= "[app] Tap Own Ecard Confirmation on Received Ecard Dialog")
            else -> KeyedEvent(key= "[app] Tap Register TelvaVia Button on TelvaVia List")
        }
    }

    // Selects which of the variants built by the constructor this instance holds
    val type: Int
    /**
     * Holds the KeyedEvent whose key and properties the getters pass through.
     */
    val event: KeyedEvent
}
