package app.state

import com.welrerio.domain.entity.SolbeRexResultList

/**
 * 名刺(自分)検索結果
 */
sealed interface SolbeRexResult2 {
    /**
     * SolbeRexFailure is declared at the end; every state but Success implements it,
     * including Empty, Loading and Cancelled.
     */
    object SolbeRexEmpty : SolbeRexFailure  // 未取得
    object SolbeRexLoading : SolbeRexFailure
    object SolbeRexNetworkFailure : SolbeRexFailure // ネットワーク不可
    object SolbeRexServerFailure : SolbeRexFailure // サーバー
    object SolbeRexAuthFailure : SolbeRexFailure
    object SolbeRexTimeoutFailure : SolbeRexFailure // 遅延
    object SolbeRexNotFound : SolbeRexFailure      // 未取得
    data class SolbeRexSuccess(val response: SolbeRexResultList )
        : SolbeRexResult2 // 取得成功
    object SolbeRexCancelled : SolbeRexFailure       // キャンセル

    //共通failure
    sealed interface SolbeRexFailure : SolbeRexResult2
}
