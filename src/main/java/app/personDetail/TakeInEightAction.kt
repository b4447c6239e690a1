/*
 * Wraps an EightExchangeState as the payload of a dispatched action.
 */
package app.personDetail

import app.action.PayloadAction
import app.persondetail.EightExchangeState

data class TakeInEightAction(
    override val payload: EightExchangeState
) : PayloadAction<EightExchangeState>
