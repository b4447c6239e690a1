package virtualcard.candidate

import action.PayloadAction
import virtualcard.candidate.state.VirtualCardCandidateState

/**
 * Carries the candidate state that CandidateFetchActionCreator fetched to VirtualCardCandidateStore.
 */
class CandidateInitAction(override val payload: VirtualCardCandidateState) : PayloadAction<VirtualCardCandidateState>
