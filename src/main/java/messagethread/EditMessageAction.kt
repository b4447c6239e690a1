/*
 * Action carrying replacement message text with its selection start and end.
 */
package messagethread

import app.store.Action

data class EditMessageAction(
        val newMessage: String,
        val selectionStart: Int,
        val selectionEnd: Int
): Action
