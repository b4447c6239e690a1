/*
 * Wraps one KeyedEvent chosen by the integer given to the only constructor and keeps that integer
 * as type. The getters and accepts branch on type, yet every branch returns the wrapped event's
 * key, its properties, or true. The number therefore matters only when the event is built.
 */
package app.analytics.event

class TapDetailEvent: TrackingEvent {
    override val key get() = when(this.type) {
        0 -> this.event.key
        1 -> this.event.key
        2 -> this.event.key
        3 -> this.event.key
        4 -> this.event.key
        5 -> this.event.key
        6 -> this.event.key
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
        else -> this.event.properties
    }

    /**
     * Type 7 reaches else here and still gets true, like every other branch.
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
            else -> {
                return true
            }
        }
    }

    /**
     * Values 1 to 7 each get their own key, while 0, negatives and values above 7 get the Advanced
     * Search present-location key. For example, TapDetailEvent(4) sends the Person Detail company
     * text key and TapDetailEvent(0) sends the Advanced Search one.
     */
    constructor(i: Int) {
        this.type = i
        this.event = when(i) {
            1 -> KeyedEvent(key= "[app] Tap Share Button on Company Detail Header")
            2 -> KeyedEvent(key= "[app] Select Deny on Calendar Permission Dialog")
            3 -> KeyedEvent(key= "[app] Tap Company Detail Colleagues on Internal News Detail")
            4 -> KeyedEvent(key= "[app] Tap Company Text on Person Detail")
            5 -> KeyedEvent(key= "[app] Tap Plain Text Share on Person Share Menu")
            6 -> KeyedEvent(key= "[app] View Smart Entry Ecard Registration By Suggestion")
            7 -> KeyedEvent(key= "[app] View Ecard Face Photo Register Tutorial")
            else -> KeyedEvent(key= "[app] Get Address from present location on Advanced Search")
        }
    }

    // Selects which of the variants built by the constructor this instance holds
    val type: Int
    val event: KeyedEvent
}
