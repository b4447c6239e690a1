package app.result

import message.MessageThreadDetail

/**
 * メッセージスレッドの取得結果の成功/失敗を表す sealed class
 */
sealed class ThreadDetailResult {
    /**
     * 成功時のResult
     * @param messageThreadDetail 取得したメッセージスレッドの詳細
     */
    data class Success(val messageThreadDetail: MessageThreadDetail) : ThreadDetailResult()

    /**
     * 失敗時のResult
     */
    sealed class ThreadFailure : ThreadDetailResult()

    /**
     * ネットワークエラー時のResult
     */
    data object NetworkError : ThreadFailure()

    /**
     * バックエンドのStatusCode:500エラー時のResult
     */
    data object InternalServerError : ThreadFailure()

    /**
     * 想定外エラー時のResult
     */
    data object UnexpectedError : ThreadFailure()

    /**
     * バックエンドのStatusCode:400エラー時のResult
     */
    data object BadRequest : ThreadFailure()

    /**
     * アクセス権限がない場合
     */
    data object Forbidden : ThreadFailure()
}
