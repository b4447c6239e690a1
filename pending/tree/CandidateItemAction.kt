package tree

import candidate.CandidateItem
import candidate.CandidateState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * The undo button of a removed or never-show-again candidate page: hands the candidate's id and
 * the state it is in now (the one to go back to if the undo fails) to [callback]. [kind] 3 is the
 * only kind the pager builds.
 */
class CandidateItemAction(
    val item: CandidateItem.OverlayCandidateItem,
    val kind: Int,
    val callback: (TranscriptionSuggestedTelvaViaId, CandidateState) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val state = when (item) {
            is CandidateItem.RemovedCandidateItem -> CandidateState.REMOVED
            is CandidateItem.NeverShownAgainCandidateItem -> CandidateState.NEVER_SHOWN_AGAIN
            else -> CandidateState.STANDARD
        }
        callback(item.id, state)
    }
}
