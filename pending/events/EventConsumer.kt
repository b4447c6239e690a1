package events

/** A callback that is handed one event value. */
fun interface EventConsumer {
    fun invoke(event: Any?)
}
