/*
 * Action whose only payload is one contactId string, compared by value.
 */
package messagethread

import app.store.Action

data class TapContactAction(
        val contactId: String
): Action
