package app.state

import com.welrerio.domain.entity.PersonRelatedUser

/**
 * 関連ユーザーの状態
 */
sealed interface RelatedUsersResult {
    // region ▼ Success
    data class Success(val relatedUsers: List<PersonRelatedUser>) : RelatedUsersResult
    // endregion

    // region ▼ Failure
    sealed interface RelatedUsersFailure : RelatedUsersResult
    /**
     * Every object below is a RelatedUsersFailure, so one check on that type matches all failures
     * and leaves only Success.
     */
    object NetworkFailure : RelatedUsersFailure  // 通信不可
    object ServerFailure : RelatedUsersFailure   // サーバーエラー
    object TimeoutFailure : RelatedUsersFailure  // 遅延
    object ParseFailure : RelatedUsersFailure    // 解析エラー
    object AuthFailure : RelatedUsersFailure     // 認証エラー
    object NotFoundFailure : RelatedUsersFailure // 見つからなかった
    object EmptyFailure : RelatedUsersFailure // 空リスト
    object UnknownFailure : RelatedUsersFailure  // その他

    // endregion
}
