/*
 * Action wrapping a ResultState payload, dispatched as Empty and then Refreshing by the return
 * creator.
 */
package app.personDetail

import event.PayloadAction
import app.persondetail.ResultState

data class EightVirtualCardReturnAction(override val payload: ResultState) : PayloadAction<ResultState> {
}
