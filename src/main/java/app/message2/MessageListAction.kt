package app.message2

import app.action.PayloadAction
import app.telvavia.selection.SelectedTelvaVia

/**
 * Holds the list as given; payload() returns the same reference, empty or not.
 */
internal class MessageListAction(
    val payload: List<SelectedTelvaVia>
) : PayloadAction {
    override fun payload(): List<SelectedTelvaVia> {
        return payload
    }
}
