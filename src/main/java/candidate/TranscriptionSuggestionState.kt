package candidate

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

sealed interface TranscriptionSuggestionState {

    object Hidden : TranscriptionSuggestionState

    /**
     * Shown carries the rollback CandidateState; type defaults to CardUpdate.API_AND_NETWORK.
     */
    data class Shown(
        val targetId: TranscriptionSuggestedTelvaViaId,
        val rollbackState: CandidateState,
        val type: CardUpdate = CardUpdate.API_AND_NETWORK
    ) : TranscriptionSuggestionState

}
