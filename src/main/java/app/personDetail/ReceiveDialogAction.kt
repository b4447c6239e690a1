package app.personDetail

import event.PayloadAction
import app.persondetail.ReturnableResult

/**
 * payload exposes the same Success2 instance as state.
 */
class ReceiveDialogAction(val state: ReturnableResult.Success2) : PayloadAction<ReturnableResult.Success2> {
    override val payload: ReturnableResult.Success2 get() = state
}
