/*
 * Results of the password reset call. Every failure sits under Error, so a caller can branch on
 * Success versus Error before looking at the cause.
 */
package app.contacts

/**
 * The outcome of sending a new password with a reset token (AccountsRemoteDataSource.resetPassword).
 */
sealed class ResetPasswordResult {
    data object Success : ResetPasswordResult()

    sealed class Error : ResetPasswordResult() {
        data object NetworkError : Error()
        data object Unknown : Error()
        data object RequiredError : Error()
        /**
         * causes is a list, so one rejected password can report several broken rules at once, each
         * as a PasswordError.
         */
        data class InvalidPassword(val causes: List<PasswordError>) : Error() {
            enum class PasswordError {
                INVALID_PASSWORD_INSUFFICIENT_LENGTH,
                INVALID_PASSWORD_LENGTH_OVER_LIMIT,
                INVALID_PASSWORD_REQUIRES_LOWERCASE,
                INVALID_PASSWORD_REQUIRES_UPPERCASE,
                INVALID_PASSWORD_REQUIRES_NUMBERS,
                INVALID_PASSWORD_REQUIRES_SYMBOLS,
                USED_PASSWORD_SAME_CURRENT,
                USED_PASSWORD_ALREADY_USED,
                UNSAFETY_PASSWORD_COMPANY_ID_OR_USER_ID_USED,
                UNSAFETY_PASSWORD_CONTAINS_INVALID_CHARACTERS,
            }
        }
        data object InvalidToken : Error()
        data object NotFound : Error()
        data object NoPermission : Error()
        data object Unavailable : Error()
        data object PermissionDenied : Error()
        /**
         * The only failure besides InvalidPassword that carries data: the address that was
         * rejected.
         */
        data class IpAddressRejected(val ipAddress: String) : Error()
    }
}
