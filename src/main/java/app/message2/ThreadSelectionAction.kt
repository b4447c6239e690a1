/*
 * Action carrying a ThreadSelection, which PayloadStore stores as its current value.
 */
package app.message2

import app.action.PayloadAction
import contactmessage.ThreadSelection

class ThreadSelectionAction(override val payload: ThreadSelection) : PayloadAction<ThreadSelection>
