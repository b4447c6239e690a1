package virtualcard.candidate

import app.flux.action.PayloadAction
import virtualcard.candidate.state.VirtualCardCandidateState

/**
 * This is a singleton because it carries no data. Applying it returns the store to Loading.
 */
object CandidateResetAction : PayloadAction {
    override val payload: VirtualCardCandidateState.Loading = VirtualCardCandidateState.Loading
}
