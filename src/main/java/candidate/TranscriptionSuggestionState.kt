/*
 * States for the transcription suggestion: hidden, or shown for one target with a state to roll
 * back to.
 */
package candidate

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import app.pribevo.model.TakeInErrorType

sealed interface TranscriptionSuggestionState {

    /**
     * No suggestion is displayed.
     */
    object Hidden : TranscriptionSuggestionState

    /**
     * Shown carries the rollback CandidateState; type defaults to TakeInErrorType.API_AND_NETWORK.
     */
    data class Shown(
        val targetId: TranscriptionSuggestedTelvaViaId,
        val rollbackState: CandidateState,
        val type: TakeInErrorType = TakeInErrorType.API_AND_NETWORK
    ) : TranscriptionSuggestionState

}
