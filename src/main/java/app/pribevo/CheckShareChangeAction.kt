package app.pribevo

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action

/**
 * 候補共有状態変更アクション
 */
data class CheckShareChangeAction(
    val id: TranscriptionSuggestedTelvaViaId,
    val shared: Boolean
) :
    Action
