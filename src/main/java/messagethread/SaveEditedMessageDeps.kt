/*
 * Bundles a dispatcher, a MessageThreadStore and a ResultListener as public read-only properties.
 */
package messagethread

import app.network.api.ResultListener
import app.store.ActionDispatcher

class SaveEditedMessageDeps(
    val actionSink: ActionDispatcher,
    val creator: MessageThreadStore,
    val dataSource: ResultListener
)
