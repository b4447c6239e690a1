/*
 * Action whose only payload is one text string, compared by value.
 */
package messagethread

import app.store.Action

data class TapCopyAction(
        val text: String
): Action
