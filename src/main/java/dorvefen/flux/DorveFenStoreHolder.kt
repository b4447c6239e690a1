/*
 * Wraps the action dispatcher in a single holder object.
 */
package dorvefen.flux

import app.flux.ActionDispatcher

class DorveFenStoreHolder(
    val dispatcher: ActionDispatcher
)
