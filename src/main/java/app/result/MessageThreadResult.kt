package app.result

import message.MessageThreadDetail

/**
 * メッセージスレッドの取得結果の成功/失敗を表す sealed class
 */
sealed class MessageThreadResult {
    /**
     * 成功時のResult
     * @param messageThreadDetail 取得したメッセージスレッドの詳細
     */
    data class Success(val messageThreadDetail: MessageThreadDetail) : MessageThreadResult()

    /**
     * 失敗時のResult
     */
    sealed class MessageThreadFailure : MessageThreadResult()
    /**
     * スレッドが存在しない場合
     */
    object NotFound : MessageThreadFailure()

    /**
     * アクセス権限がない場合
     */
    object Forbidden : MessageThreadFailure()

    /**
     * バックエンドのStatusCode:400エラー時のResult
     */
    object BadRequest : MessageThreadFailure()

    /**
     * ネットワークエラー時のResult
     */
    object NetworkError : MessageThreadFailure()

    /**
     * バックエンドのStatusCode:500エラー時のResult
     */
    object InternalServerError : MessageThreadFailure()

    /**
     * バックエンドのStatusCode:503エラー時のResult
     */
    object ServiceUnavailable : MessageThreadFailure()

    /**
     * 想定外エラー時のResult
     */
    object UnexpectedError : MessageThreadFailure()

    /**
     * キャンセル時のResult
     */
    object Cancelled : MessageThreadFailure()
}
