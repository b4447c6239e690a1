/*
 * Sends actions and effects, attaches stores as listeners, and exposes its Config scope.
 */
package app.store

import app.effect.Effect

interface ActionDispatcher {
    fun dispatch(action: StoreAction)
    fun getScope(): Config
    fun subscribe(store: Store<*, *>)
    fun unsubscribe(store: Store<*, *>)
    fun dispatchEffect(effect: Effect)
}
