/*
 * Tracks retrieval of a PersonId; only PersonIdSuccess carries the id and stays outside
 * PersonIdFailure, so Empty, Loading and Cancelled count as failures too.
 */
package app.state

import com.welrerio.domain.entity.PersonId

/**
 * 個人IDの取得状態
 */
sealed interface PersonIdResult {
    // region ▼ PersonId
    sealed interface PersonIdFailure : PersonIdResult
    object PersonIdEmpty : PersonIdFailure  // 未取得
    object PersonIdLoading : PersonIdFailure  // 取得中
    data class PersonIdSuccess(val personId: PersonId) : PersonIdResult // 取得成功
    /**
     * Cancelled sits before the common failures but shares the same PersonIdFailure parent.
     */
    object PersonIdCancelled : PersonIdFailure // 取得キャンセル
    //共通failure
    object PersonIdNetworkFailure : PersonIdFailure  // ネットワーク不可
    object PersonIdServerFailure : PersonIdFailure  // サーバーエラー
    object PersonIdAuthFailure : PersonIdFailure    // 認証エラー
    object PersonIdTimeoutFailure : PersonIdFailure    // タイムアウト
    // endregion
}
