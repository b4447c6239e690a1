package app.state

/**
 * アクションなどの処理結果
 */
sealed interface MiscResult {
    // region ▼ アクションなどの結果
    // region ▼ Failure
    sealed interface MiscFailure : MiscResult
    object MiscEmpty : MiscFailure  // 未取得
    object MiscLoading : MiscFailure  // 処理中
    /**
     * MiscSuccess is the only case outside MiscFailure; Empty and Loading count as failures for an
     * is-MiscFailure check.
     */
    object MiscSuccess : MiscResult  // 成功

    // failure
    object MiscNetworkFailure : MiscFailure  // ネットワーク不可
    object MiscServerFailure : MiscFailure  // サーバーエラー
    object MiscAuthFailure : MiscFailure  // 認証エラー
    object MiscTimeoutFailure : MiscFailure  // タイムアウト
    object MiscNotFound : MiscFailure  // 非該当
    object MiscInvalidId : MiscFailure  // 不正なID
    object MiscCancelled : MiscFailure  // 処理キャンセル
    // endregion
}
