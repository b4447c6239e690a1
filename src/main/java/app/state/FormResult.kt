package app.state

/**
 * 送信系UIで使う送信結果状態
 */
sealed interface FormResult {
    // region ▼ Submit
    sealed interface FormError : FormResult

    // 未確認
    object FormEmpty : FormError              // 未入力
    /**
     * Idle and Validated are FormError too; only FormSuccess sits outside FormError, so an
     * is-FormError check matches every other state.
     */
    object FormIdle : FormError          // アイドル
    object FormValidated : FormError     // バリデーションOK

    //　確認中
    data class AttributeError(val errors: List<FieldError>) : FormError // カスタム属性のエラー
    object FormLoading : FormError           // 通信中
    object FormNetworkFailure : FormError     // ネットワーク不可
    object FormServerFailure : FormError      // サーバエラー
    object FormAuthFailure : FormError        // 認証切れ
    object FormTimeoutFailure : FormError        // タイムアウト
    object FormNotFound : FormError           // 対象なし
    object FormSubmitted : FormError          // 送信済み
    object FormTagNotFound : FormError        // タグなし
    object FormPaymentRequired : FormError    // 支払いが必要
    object FormQuotaExceeded : FormError      // 登録上限
    object FormAlreadyExists : FormError      // 登録済み
    object FormInvalidId : FormError          // 不正なID

    // 表示用
    object FormSuccess : FormResult           // 送信成功
    object FormRejected : FormError           // 入力拒否
    object FormUnknown : FormError            // 不明
    object FormCancelled : FormError          // 送信キャンセル
    // endregion
}
