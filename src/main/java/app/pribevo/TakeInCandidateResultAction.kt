/*
 * UndoDismissCoroutine dispatches Succeed when deleteTelvaVia returns ListSuccess and Error when
 * it returns ListError.
 */
package app.pribevo

import candidate.CandidateState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action

/**
 * 候補却下取り消しアクション
 */
sealed interface TakeInCandidateResultAction : Action {
    /**
     * Error carries the previousState given to UndoDismissActionCreator.undo back along with the
     * id.
     */
    data class Error(
        val id: TranscriptionSuggestedTelvaViaId,
        val previousState: CandidateState
    ) : TakeInCandidateResultAction
    data class Succeed(val id: TranscriptionSuggestedTelvaViaId) : TakeInCandidateResultAction
    data class Started(val id: TranscriptionSuggestedTelvaViaId) : TakeInCandidateResultAction
}
