package app.pribevo

import candidate.CandidateState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action

/**
 * エラーダイアログを閉じ、状態を rollbackTo のステートへ戻すアクション
 */
data class ErrorDialogHandledAction(
    val targetId: TranscriptionSuggestedTelvaViaId,
    val rollbackTo: CandidateState
) : Action
