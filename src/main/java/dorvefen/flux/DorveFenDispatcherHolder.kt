package dorvefen.flux

import app.flux.ActionDispatcher

/**
 * Holds only the dispatcher, the same shape as DorveFenStoreHolder.
 */
class DorveFenDispatcherHolder(
    val dispatcher: ActionDispatcher
)
