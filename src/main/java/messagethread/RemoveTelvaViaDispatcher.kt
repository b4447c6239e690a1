/*
 * Wraps one action dispatcher in its own named type, with no behavior.
 */
package messagethread

import app.store.ActionDispatcher

class RemoveTelvaViaDispatcher(
    val dispatcher: ActionDispatcher
)
