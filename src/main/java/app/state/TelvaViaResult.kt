/*
 * Tracks the loading of one TelvaVia record; TelvaViaSuccess carries it, and the seven other
 * states are flat singletons with no shared failure parent, so callers must match each case.
 */
package app.state

import com.welrerio.domain.entity.TelvaVia

/**
 * 名刺情報の状態
 */
sealed interface TelvaViaResult {
    // region ▼ TelvaVia
    object TelvaViaEmpty : TelvaViaResult  // 未取得
    object TelvaViaLoading : TelvaViaResult // 取得中
    data class TelvaViaSuccess(val telvaVia:TelvaVia) : TelvaViaResult // 取得成功
    object TelvaViaNetworkFailure : TelvaViaResult  // ネットワーク不可
    object TelvaViaServerFailure : TelvaViaResult   // サーバーエラー
    object TelvaViaTimeoutFailure : TelvaViaResult  // 遅延
    object TelvaViaAuthFailure : TelvaViaResult
    object TelvaViaCancelled : TelvaViaResult       // キャンセル
    // endregion
}
