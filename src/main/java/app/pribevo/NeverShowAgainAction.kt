package app.pribevo

import app.flux.action.Action
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * 見送りアクションまとめ
 */
internal sealed interface NeverShowAgainAction : Action {
    /**
     * 見送り開始
     *
     * @property id 見送り名刺のID
     */
    data class Started(
        val id: TranscriptionSuggestedTelvaViaId
    ) : NeverShowAgainAction

    /**
     * 見送り成功
     */
    object Succeeded : NeverShowAgainAction

    /**
     * 見送り失敗
     *
     * @property id 見送りしたかった名刺のID
     */
    data class Failed(
        val id: TranscriptionSuggestedTelvaViaId
    ) : NeverShowAgainAction
}
