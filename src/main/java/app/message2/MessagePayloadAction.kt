package app.message2

import app.action.PayloadAction
import app.telvavia.selection.SelectedTelvaVia

/**
 * Wraps one selected card; payload() returns that same instance unchanged.
 */
internal class MessagePayloadAction(
    val payload: SelectedTelvaVia
) : PayloadAction {
    override fun payload(): SelectedTelvaVia {
        return payload
    }
}
