/*
 * Action that carries a list of selected TelvaVia entries.
 */
package app.message2

import app.action.PayloadAction
import telvavia.SelectedTelvaVia

internal class MessageListAction(
    override val payload: List<SelectedTelvaVia>
) : PayloadAction<List<SelectedTelvaVia>> {
    /**
     * Returns the payload property as is.
     */
    fun payload(): List<SelectedTelvaVia> {
        return payload
    }
}
