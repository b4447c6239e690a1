/*
 * Holds the ActionDispatcher passed at construction as its only state.
 */
package messagethread

import app.store.ActionDispatcher

class PollingEffect(
    private val actionSink: ActionDispatcher
)
