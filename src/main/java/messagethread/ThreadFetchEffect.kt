package messagethread

import app.store.ActionDispatcher

/**
 * Holds the ActionDispatcher passed at construction as its only state.
 */
class ThreadFetchEffect(private val actionSink: ActionDispatcher)
