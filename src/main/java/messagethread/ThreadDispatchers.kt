/*
 * Groups an action dispatcher and the message thread state store into one holder.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.store.ActionDispatcher
import app.store.Stateful

class ThreadDispatchers(
    val dispatcher: ActionDispatcher,
    val store: Stateful<MessageThreadState>,
)
