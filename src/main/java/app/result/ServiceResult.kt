/*
 * Models the outcome of a remote service call that returns no data: Success, or one ServiceFailure
 * object per failure kind. Failures share the sealed ServiceFailure parent, so one is-check can
 * catch any of them. A when with no else branch must name every subtype, so a new failure kind
 * needs a branch in each such when.
 */
package app.result

/**
 * 単純なRemoteServiceの実行結果の成功/失敗を表す sealed class
 */
sealed class ServiceResult {
    data object Success : ServiceResult()

    /**
     * エラー時に返却されるResult
     * ネットワークエラーや認証エラーなど、失敗したことを表す場合に使う場合のResult
     */
    sealed class ServiceFailure : ServiceResult()

    /**
     * 不正な定数が検出された場合
     */
    data object InvalidConst : ServiceFailure()

    /**
     * 予期しないエラーが発生した場合
     */
    data object UnexpectedError : ServiceFailure()

    /**
     * 権限不足などでリソースへのアクセスが禁止された場合
     */
    data object Forbidden : ServiceFailure()

    /**
     * 内部サーバエラーが発生した場合
     */
    data object InternalServerError : ServiceFailure()

    /**
     * リソースが存在しない場合
     */
    data object NotFound : ServiceFailure()

    /**
     * リソース要求時に必要なパラメータが不足している場合
     */
    data object Required : ServiceFailure()

    /**
     * サービスが利用できない場合
     */
    data object ServiceUnavailable : ServiceFailure()

    /**
     * リクエストが多すぎる場合
     */
    data object TooManyRequests : ServiceFailure()

    /**
     * ネットワークエラーが発生した場合
     */
    data object NetworkError : ServiceFailure()
}
