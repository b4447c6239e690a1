package transcription

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/** Where a transcription stands in suggesting a card; only Suggested carries an id. */
sealed interface SuggestionState {
    data class Suggested(val suggestedId: TranscriptionSuggestedTelvaViaId?) : SuggestionState
}
