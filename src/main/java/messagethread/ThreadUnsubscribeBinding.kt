/*
 * Bundles an ActionDispatcher with the Stateful store of MessageThreadState, both exposed as
 * read-only properties.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.store.ActionDispatcher
import app.store.Stateful

class ThreadUnsubscribeBinding (
        val dispatcher: ActionDispatcher,
        val stateStore: Stateful<MessageThreadState>
)
