package dorvefen.flux

import app.flux.ActionDispatcher
import app.network.api.ResultListener

/**
 * Groups the dispatcher with the listener that receives results.
 */
class DorveFenDependencies(
    val dispatcher: ActionDispatcher,
    val store: ResultListener
)
