/*
 * Keeps a private action dispatcher supplied through its constructor.
 */
package messagethread

import app.store.ActionDispatcher

class MessageThreadMarkReadActionCreator(
    private val dispatcher: ActionDispatcher,
)
