package pribevo

import candidate.CandidateItem
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action

/** For the suggested card [id], the user chose [candidate]. */
data class CandidateSelectedAction(
    val id: TranscriptionSuggestedTelvaViaId,
    val candidate: CandidateItem.Candidate,
) : Action
