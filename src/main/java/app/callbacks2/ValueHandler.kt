package app.callbacks2

/** Takes each value that [ActionAdapter] receives as an Rx consumer. */
fun interface ValueHandler {
    operator fun invoke(value: Any?)
}
