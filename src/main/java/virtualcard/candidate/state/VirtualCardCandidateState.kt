package virtualcard.candidate.state

import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard

/**
 * The card the user may turn into a virtual card: Loading, Candidate with the candidate (null when
 * there is none), or the failure the store made of an API error.
 */
sealed class VirtualCardCandidateState {
    object Loading : VirtualCardCandidateState()
    data class Candidate(val candidate: CandidateVirtualCard?) : VirtualCardCandidateState()
    object Forbidden : VirtualCardCandidateState()
    object Unavailable : VirtualCardCandidateState()
    object Error : VirtualCardCandidateState()
}
