/*
 * A single fixed-name tracking event with no properties, accepted by every tracker. The name is
 * set once in the init block.
 */
package app.analytics.event

class InvitationMailEvent() : TrackingEvent {

    val event :KeyedEvent

    init {
        event  = KeyedEvent("[app] Send Invitational mail")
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
