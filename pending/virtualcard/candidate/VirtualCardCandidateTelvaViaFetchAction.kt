package virtualcard.candidate

import app.flux.action.PayloadAction
import virtualcard.candidate.state.SummaryData

/**
 * A data class, so two actions with equal SummaryData compare equal.
 */
data class VirtualCardCandidateTelvaViaFetchAction(
    override val payload: SummaryData,
) : PayloadAction
