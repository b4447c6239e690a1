/*
 * Models the outcome of a one-shot action as a closed set of singleton states; only ActionSuccess
 * stays outside ActionFailure, so Empty and Loading also match a failure check.
 */
package app.state

/**
 * 単発アクションの実行結果状態
 */
sealed interface ActionResult{
    sealed interface ActionFailure: ActionResult

    // ▼action （アクション実行・確定）
    object ActionEmpty : ActionFailure
    object ActionLoading : ActionFailure
    object ActionSuccess : ActionResult
    object ActionNotFound : ActionFailure
    object ActionInvalidId : ActionFailure // 不正なID
    // 共通failure
    object ActionNetworkFailure : ActionFailure //  ネットワーク不可
    object ActionServerFailure : ActionFailure //  サーバーエラー
    object ActionAuthFailure : ActionFailure //  認証エラー
    object ActionCancelled : ActionFailure //  キャンセル
    object ActionTimeoutFailure : ActionFailure // タイムアウト
}
