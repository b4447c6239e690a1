/*
 * Holds an action dispatcher and a result listener together, so they can be passed as one object.
 */
package dorvefen.flux

import app.network.api.ResultListener
import app.store.ActionDispatcher

class ToolTipActionDependencies(
    val store: ActionDispatcher,
    val dispatcher: ResultListener,
)
