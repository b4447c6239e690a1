/*
 * Carries no data and tells the store the shown list has no further pages.
 */
package app.callhistory.flux

import app.flux.action.PayloadAction

internal class CallHistoryResetAction(
    override val payload: Unit
) : PayloadAction<Unit>
