/*
 * Models the outcome of an API call as one Success or one of several ErrorResult objects. Because
 * both levels are sealed, a when with no else branch must name every case. A caller can also test
 * for any failure with a single is ErrorResult check.
 */
package app.result

/**
 * API呼び出しの結果を表すResult
 * Success または特定のエラーを表すパターンを定義
 */
sealed class ApiResult {
    data object Success : ApiResult()

    /**
     * エラー時に返却されるResult
     * ネットワークエラーや認証エラーなど、失敗したことを表す場合に使う場合のResult
     */
    sealed class ErrorResult : ApiResult()

    /**
     * ネットワークエラー時のResult
     */
    data object NetworkError : ErrorResult()

    /**
     * バックエンドのStatusCode:500エラー時のResult
     */
    data object InternalServerError : ErrorResult()

    /**
     * 強制ログアウト時のResult
     */
    data object ForceLogout : ErrorResult()

    /**
     * バックエンドのStatusCode:404エラー時のResult
     */
    data object NotFound : ErrorResult()

    /**
     * バックエンドのStatusCode:400エラー時のResult
     */
    data object BadRequest : ErrorResult()

    /**
     * バックエンドのStatusCode:403エラー時のResult
     */
    data object Forbidden : ErrorResult()

    /**
     * 想定外エラー時のResult
     */
    data object UnexpectedError : ErrorResult()
}
