/*
 * Bundles an ActionDispatcher with the Stateful MessageThreadState store, both exposed read-only.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.store.ActionDispatcher
import app.store.Stateful

class ChatThreadViewModelHolder(val dispatcher: ActionDispatcher, val stateStore: Stateful<MessageThreadState>)
