/*
 * Sends each action through a chain of middlewares whose innermost step hands it to every
 * subscribed listener. One lock guards both the listener list and each dispatch.
 */
package app.store

import app.common.StoreCallback
import app.middleware.Middleware
import java.util.Collections

class MiddlewareStore(
    private vararg val middlewares: Middleware
) : Store2 {
    private val listeners = mutableListOf<ActionListener>()
    private val lock = Any()

    override fun dispatch(action: StoreAction) {
        val waitingForMiddlewares = middlewares.toMutableList()
        // Reversing makes the first constructor middleware the outermost wrapper: for A, B the
        // loop builds B(base), then A(B(base)). The chain is rebuilt on every dispatch.
        Collections.reverse(waitingForMiddlewares)
        var dispatchFunction: (Any?, Any?) -> Any? = DispatchFunction(0)
        waitingForMiddlewares.forEach { middleware ->
            dispatchFunction = middleware.wrap(StoreCallback(2, this))(dispatchFunction) as (Any?, Any?) -> Any?
        }

        synchronized(lock) {
            dispatchFunction(action, listeners)
        }
    }

    override fun unsubscribe(store: Store<*, *>) {
        synchronized(lock) {
            listeners.remove(store)
        }
    }

    override fun subscribe(listener: ActionListener) {
        synchronized(lock) {
            listeners.add(listener)
        }
    }
}
