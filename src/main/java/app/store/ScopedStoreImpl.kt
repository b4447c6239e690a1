/*
 * Presents a shared Store2 as an ActionDispatcher for one Config. Actions are wrapped with that
 * Config, effects always with RootScope, and subscriptions pass straight through to the Store2.
 */
package app.store

import app.effect.Effect

class ScopedStoreImpl(
    private val store: Store2,
    private val scope: Config,
) : ActionDispatcher {

    override fun dispatch(action: StoreAction) {
        store.dispatch(ScopedAction(action, scope))
    }

    override fun getScope(): Config = scope

    override fun subscribe(store: Store<*, *>) {
        this.store.subscribe(store)
    }

    override fun unsubscribe(store: Store<*, *>) {
        this.store.unsubscribe(store)
    }

    override fun dispatchEffect(effect: Effect) {
        store.dispatch(ScopedAction(effect, RootScope))
    }
}
