package app.analytics.event

/** Events of the message thread screens. */
sealed class MessageThreadEvent : TrackingEvent {
    /** The users picked for a message; userCount is how many were picked. */
    class SelectMessageUsers(userCount: Int) : MessageThreadEvent() {
        override val key: String = "[app] Select Message Users"
        override val properties: Map<String, String> = mapOf("userCount" to userCount.toString())
    }
}
