package app.personDetail

import event.PayloadAction
import app.persondetail.ReturnableResult

/**
 * payload exposes the same Success instance as state.
 */
class ReceiveDialogAction(val state: ReturnableResult.Success) : PayloadAction<ReturnableResult.Success> {
    override val payload: ReturnableResult.Success get() = state
}
