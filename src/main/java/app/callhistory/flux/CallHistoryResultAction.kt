/*
 * Carries the initial load outcome, which the store maps to a whole screen.
 */
package app.callhistory.flux

import app.calllog.model.HistoryLoadState
import app.flux.action.PayloadAction

internal class CallHistoryResultAction(
    override val payload: HistoryLoadState
) : PayloadAction<HistoryLoadState>
