/*
 * Builds one key-only analytics event, a KeyedEvent picked from a fixed table by the integer
 * handed to the single constructor, and remembers that integer as type. key, properties and
 * accepts each switch on type. Every branch, the else one included, returns the wrapped event's
 * key, its properties, or true, so type only records which number was asked for.
 */
package app.analytics.event

class ScreenTapEvent: TrackingEvent {
    override val key get() = when(this.type) {
        0 -> this.event.key
        1 -> this.event.key
        2 -> this.event.key
        3 -> this.event.key
        4 -> this.event.key
        5 -> this.event.key
        6 -> this.event.key
        7 -> this.event.key
        8 -> this.event.key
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
        8 -> this.event.properties
        else -> this.event.properties
    }

    /**
     * Returns true for every type, so no tracker filtering happens here.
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
            8 -> {
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Numbers 1 to 9 map to their own keys, while 0, negatives and anything above 9 fall to the
     * RiskAssessment URL key. For example, ScreenTapEvent(7) gives type 7 with the Start Sync key,
     * and ScreenTapEvent(12) gives type 12 with the RiskAssessment key.
     */
    constructor(i: Int) {
        this.type = i
        this.event = when(i) {
            1 -> KeyedEvent(key= "[app] Tap Show More on Company Detail Latest Company Contact Section of Company DB")
            2 -> KeyedEvent(key= "[app] Tap Attached TelvaVia on Contact Comment")
            3 -> KeyedEvent(key= "[app] Tap Message Share on Company News Detail")
            4 -> KeyedEvent(key= "[app] Agree privacy policy in user invitation")
            5 -> KeyedEvent(key= "[app] View MessageList")
            6 -> KeyedEvent(key= "[app] Tap PHONE APPLI PEOPLE button on User Detail")
            7 -> KeyedEvent(key= "[app] Start Sync")
            8 -> KeyedEvent(key= "[app] Tap OK Button on Ecard Face Photo Cropping")
            9 -> KeyedEvent(key= "[app] View Ecard Registration By Camera")
            else -> KeyedEvent(key= "[app] Click RiskAssessment Evaluation Status URL on RiskAssessment Evaluation Detail")
        }
    }

    // Selects which of the variants built by the constructor this instance holds
    val type: Int
    /**
     * Set once at construction, then read by the custom getters on every access.
     */
    val event: KeyedEvent
}
