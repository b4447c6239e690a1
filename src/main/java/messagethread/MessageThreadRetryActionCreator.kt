/*
 * Keeps a private action dispatcher supplied through its constructor.
 */
package messagethread

import app.store.ActionDispatcher

class MessageThreadRetryActionCreator(
    private val dispatcher: ActionDispatcher,
)
