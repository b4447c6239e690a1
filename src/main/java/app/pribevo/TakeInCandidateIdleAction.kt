/*
 * Started and Failed carry a candidate id; DismissCandidateCoroutine dispatches IdleState after a
 * successful repository call and Failed otherwise.
 */
package app.pribevo

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action

/**
 * 候補却下アクション
 */
sealed interface TakeInCandidateIdleAction : Action {
    data class Started(val id: TranscriptionSuggestedTelvaViaId) : TakeInCandidateIdleAction
    data class Failed(val id: TranscriptionSuggestedTelvaViaId) : TakeInCandidateIdleAction
    object IdleState : TakeInCandidateIdleAction
}
