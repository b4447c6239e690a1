/*
 * Holds the display state for the password reset screen: the two entered passwords, a loading
 * flag, and an error section that is either hidden or holds a list of errors to show.
 * PasswordResetViewPropertyMapper builds it from PasswordResetState. Each field mirrors one state
 * field, and the error section folds several detailed causes into the coarser PasswordError kinds
 * below.
 */
package app.password.reset

/**
 * パスワードリセットの画面表示プロパティ
 *
 * @param password パスワード
 * @param confirmPassword パスワード（確認用）
 * @param isLoading ローディング
 * @param errorSection エラーセクション表示/非表示
 */
data class PasswordResetViewProperty(
    val password: String,
    val confirmPassword: String,
    val isLoading: Boolean,
    val errorSection: ErrorSection,
) {
    /**
     * エラーセクション表示
     */
    sealed class ErrorSection {
        /**
         * エラーセクション非表示
         */
        data object Hidden : ErrorSection()

        /**
         * エラーセクション表示
         */
        data class Shown(
            val messages: List<PasswordError>,
        ) : ErrorSection()
    }

    /**
     * These are screen-level error kinds. Only IpAddressRejected carries data, the rejected
     * address. Every other kind is a singleton object, so equal kinds compare equal, which lets
     * the mapper drop duplicates with distinct().
     */
    sealed class PasswordError {
        /**
         * ネットワークエラー
         */
        data object NetworkError : PasswordError()

        /**
         * 未知のエラー
         */
        data object UnknownError : PasswordError()

        /**
         * 危険なパスワード
         */
        data object UnsafetyPassword : PasswordError()

        /**
         * 禁止文字を含むパスワード
         */
        data object ForbiddenCharacterPassword : PasswordError()

        /**
         * 使用済みパスワード
         */
        data object UsedPassword : PasswordError()

        /**
         * 無効なパスワード(パスワードポリシー)
         */
        data object InvalidPasswordCharacter : PasswordError()

        /**
         * 無効なパスワード(パスワード長)
         */
        data object InvalidPasswordLength : PasswordError()

        /**
         * 不一致
         */
        data object NotMatch : PasswordError()

        /**
         * パスワードが空
         */
        data object PasswordEmpty : PasswordError()

        /**
         * 確認用のパスワードが空
         */
        data object ConfirmPasswordEmpty : PasswordError()

        /**
         * 権限なし
         */
        data object HasNoPermission : PasswordError()

        /**
         * 無効なパスワードリセットトークン
         */
        data object InvalidPasswordResetToken : PasswordError()

        /**
         * SAML認証が有効
         */
        data object SamlAuthenticationEnabled : PasswordError()

        /**
         * iPアドレスの制限によるエラー
         */
        data class IpAddressRejected(
            val ipAddress: String,
        ) : PasswordError()
    }
}
