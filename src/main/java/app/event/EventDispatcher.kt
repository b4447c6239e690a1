package app.event

/** Hands an event to whoever listens for it on the screen. */
interface EventDispatcher {
    fun dispatch(event: Any)
}
