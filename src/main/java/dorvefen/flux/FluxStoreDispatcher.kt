package dorvefen.flux

import app.effect.Effect
import app.store.ActionDispatcher
import app.store.Config
import app.store.RootScope
import app.store.Store
import app.store.StoreAction

/**
 * The tab's flux dispatcher under the store dispatcher's interface, for the filter sheet's creators
 * (open, apply, hide the tooltip), whose actions the tab's [app.contact.event.DorveFenStore] reduces.
 */
class FluxStoreDispatcher(private val dispatcher: app.flux.ActionDispatcher) : ActionDispatcher {
    override fun dispatch(action: StoreAction) = dispatcher.dispatch(action)

    override fun getScope(): Config = RootScope

    override fun subscribe(store: Store<*, *>) = throw UnsupportedOperationException("The tab's stores subscribe to its flux dispatcher")

    override fun unsubscribe(store: Store<*, *>) = throw UnsupportedOperationException("The tab's stores subscribe to its flux dispatcher")

    override fun dispatchEffect(effect: Effect) = dispatcher.dispatch(effect)
}
