/*
 * Keeps a private action dispatcher and message thread state store, both supplied through its
 * constructor.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.store.ActionDispatcher
import app.store.Stateful

class MessageThreadLoadActionCreator constructor(
    private val dispatcher: ActionDispatcher,
    private val stateStore: Stateful<MessageThreadState>
)
