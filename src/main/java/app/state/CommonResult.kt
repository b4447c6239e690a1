package app.state

/**
 * 共通の処理結果を表す Sealed Interface（汎用）。
 */
sealed interface CommonResult {

    /** 共通成功状態 */
    data object Success : CommonResult

    /** 共通の失敗状態 */
    sealed interface CommonFailure : CommonResult

    /** 無効なID */
    data object InvalidIdError : CommonFailure

    /** データが見つからない */
    data object NotFoundError : CommonFailure

    /** ネットワークエラー */
    data object NetworkError : CommonFailure

    /** サーバーエラー */
    data object InternalServerError : CommonFailure

    /** HTTP通信不可 */
    data object HttpUnavailable : CommonFailure

    /** 想定外のエラー */
    data object UnexpectedError : CommonFailure

    /** 強制ログアウト */
    data object ForceLogout : CommonFailure
}
