/*
 * Groups the action dispatcher, the message thread state store and a result listener into one
 * holder.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.network.api.ResultListener
import app.store.ActionDispatcher
import app.store.Stateful

class ReplyDispatchers(
    val dispatcher: ActionDispatcher,
    val store: Stateful<MessageThreadState>,
    val repository: ResultListener
)
