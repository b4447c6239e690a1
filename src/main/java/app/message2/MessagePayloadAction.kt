/*
 * Action that carries one selected TelvaVia entry.
 */
package app.message2

import app.action.PayloadAction
import telvavia.SelectedTelvaVia

internal class MessagePayloadAction(
    override val payload: SelectedTelvaVia
) : PayloadAction<SelectedTelvaVia> {
    /**
     * Returns the payload property.
     */
    fun payload(): SelectedTelvaVia {
        return payload
    }
}
