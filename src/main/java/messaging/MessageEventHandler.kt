package messaging

/** Takes each event a message screen's stream emits. */
fun interface MessageEventHandler {
    fun onEvent(event: Any?)
}
