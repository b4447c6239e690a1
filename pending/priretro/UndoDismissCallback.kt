package priretro

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import candidate.CandidateState

/**
 * Function object that restores a candidate to the state it had before dismissal.
 */
class UndoDismissCallback(
    private val activity: PrireTroActivity
) : (TranscriptionSuggestedTelvaViaId, CandidateState) -> Unit {
    override fun invoke(id: TranscriptionSuggestedTelvaViaId, previousState: CandidateState) {
        // Read from the activity on each call, not captured when this callback is created.
        val actionCreator = activity.undoDismissOrNeverShowAgainZenroZaCandidateActionCreator
        actionCreator.undo(id, previousState)
    }
}
