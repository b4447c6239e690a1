/*
 * Bundles the action dispatcher, message thread state store and result listener so they are passed
 * together as one value.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.network.api.ResultListener
import app.store.ActionDispatcher
import app.store.Stateful

class MessageThreadFetchMessageDetailDependencies(
    val dispatcher: ActionDispatcher,
    val stateStore: Stateful<MessageThreadState>,
    val tracker: ResultListener
)
