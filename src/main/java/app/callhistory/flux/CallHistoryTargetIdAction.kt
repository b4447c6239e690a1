/*
 * Carries a raw target id; each payload read wraps it in a new TelephoneNumber.
 */
package app.callhistory.flux

import app.flux.action.PayloadAction
import telephone.TelephoneNumber

internal class CallHistoryTargetIdAction(
    val targetId: String,
) : PayloadAction<TelephoneNumber> {
    override val payload: TelephoneNumber
        get() = TelephoneNumber(targetId)
}
