package app.personDetail

import event.PayloadAction
import app.persondetail.ReturnableResult

/**
 * payload exposes the same Success2 instance as state, typed as Any.
 */
class ReceiveDialogAction(val state: ReturnableResult.Success2) : PayloadAction {
    override val payload: Any get() = state
}
