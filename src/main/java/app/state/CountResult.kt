package app.state

/**
 * CountResultの状態
 */
sealed interface CountResult {
    // region ▼ Count系
    object CountEmpty : CountResult         // 未取得
    object CountLoading : CountResult       // 取得中
    /**
     * A plain class, not a data class: two CountSuccess with the same count are not equal.
     */
    class CountSuccess(val count: Int) : CountResult // 取得成功

    object CountNetworkFailure : CountResult    // ネットワーク不可
    object CountServerFailure : CountResult     // サーバーエラー
    object CountAuthFailure : CountResult
    object CountTimeoutFailure : CountResult   // タイムアウト
    object CountCancelled : CountResult    // 取得キャンセル

    // endregion
}
