/*
 * Holds the immutable state of a password reset form: the reset token, the password and its
 * confirmation, a loading flag and the error display. The error is either hidden or shown with a
 * list of causes, so several problems can be reported at once. Each cause is a singleton object,
 * except a rejected IP address, which also carries the address.
 */
package password.reset

data class PasswordResetState(
    val token: String,
    val password: String,
    val confirmPassword: String,
    val isLoading: Boolean,
    val error: PasswordResetError,
) {
    /**
     * Hidden means no error is shown; Shown carries the list of causes to display.
     */
    sealed class PasswordResetError {
        data object Hidden : PasswordResetError()

        data class Shown(
            val causes: List<ErrorCause>,
        ) : PasswordResetError()
    }


    sealed class ErrorCause {
        data object PasswordEmpty : ErrorCause()
        data object ConfirmPasswordEmpty : ErrorCause()
        data object NetworkError : ErrorCause()
        data object NotMatch : ErrorCause()
        data object InvalidPasswordResetToken : ErrorCause()
        data object InvalidPasswordInsufficientLength : ErrorCause()
        data object InvalidPasswordLengthOverLimit : ErrorCause()
        data object InvalidPasswordRequiresLowercase : ErrorCause()
        data object InvalidPasswordRequiresUppercase : ErrorCause()
        data object InvalidPasswordRequiresNumbers : ErrorCause()
        data object InvalidPasswordRequiresSymbols : ErrorCause()
        data object UnsafetyPasswordContainsInvalidCharacters : ErrorCause()
        data object UnsafetyPasswordCompanyIdOrUserIdUsed : ErrorCause()
        data object UsedPasswordAlreadyUsed : ErrorCause()
        data object UsedPasswordSameCurrent : ErrorCause()
        data object SamlAuthenticationEnabled : ErrorCause()
        /**
         * The only cause with data; equality compares the carried address string.
         */
        data class IpAddressRejected(val ipAddress: String) : ErrorCause()
        data object HasNoPermission : ErrorCause()
        data object UnknownError : ErrorCause()
    }
}
