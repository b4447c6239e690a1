/*
 * A store Action that carries one message ID string for dispatch.
 */
package messagethread

import app.store.Action

data class TapLikeIconAction(val messageId: String) : Action
