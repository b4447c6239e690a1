package app.flux

/**
 * Dispatches a screen's actions on its flux [Dispatcher]; the [Store]s built on this dispatcher
 * receive them on the main thread.
 */
class ActionDispatcher(val dispatcher: Dispatcher) {
    fun dispatch(action: Action) {
        dispatcher.dispatch(action)
    }
}
