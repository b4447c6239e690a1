package app.pribevo

import app.flux.action.Action
import app.state.FormResult
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * 受け取りアクションまとめ
 */
internal sealed interface TakeInAction : Action {

    /**
     * 受け取り開始
     *
     * @property id 受け取ったBizCardのID
     */
    data class TakeInStarted(
        val id: TranscriptionSuggestedTelvaViaId
    ) : TakeInAction

    /**
     * 受け取り成功、1秒経過
     *
     * @property id 受け取ったBizCardのID
     * @property responseAfterOneSecPassed 送信レスポンス(1秒経過後)
     */
    data class OneSecPassed(
        val id: TranscriptionSuggestedTelvaViaId,
        val responseAfterOneSecPassed: FormResult?

    ) : TakeInAction

    /**
     * 受け取り成功、全処理完了
     *
     * @property id 受け取ったBizCardのID
     * @property response 送信レスポンス
     */
    data class AllProcessCompleted(
        val id: TranscriptionSuggestedTelvaViaId,
        val response: FormResult
    ) : TakeInAction
}
