package pribevo

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action

/** A suggested card's check box was set to [checked]. */
data class CandidateCheckedAction(
    val id: TranscriptionSuggestedTelvaViaId,
    val checked: Boolean,
) : Action
