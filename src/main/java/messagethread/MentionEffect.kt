/*
 * Holds the ActionDispatcher passed at construction as its only state.
 */
package messagethread

import app.store.ActionDispatcher

class MentionEffect(private val actionSink: ActionDispatcher)
