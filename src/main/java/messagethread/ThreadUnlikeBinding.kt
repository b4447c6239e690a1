/*
 * Holds an ActionDispatcher together with a ResultListener, both exposed read-only.
 */
package messagethread

import app.network.api.ResultListener
import app.store.ActionDispatcher

class ThreadUnlikeBinding(
        val dispatcher: ActionDispatcher,
        val eventBus: ResultListener)
