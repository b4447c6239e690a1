/*
 * Action carrying a TelvaViaRequest, which the store applies as a mode change.
 */
package inputlanguage.langselect.flux

import app.jalderio.TelvaViaRequest
import event.PayloadAction

class TelvaViaAction(val language: TelvaViaRequest) : PayloadAction<TelvaViaRequest> {
    override val payload: TelvaViaRequest get() = language
}
