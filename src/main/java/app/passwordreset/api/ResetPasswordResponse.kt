package app.passwordreset.api

/**
 * The server's answer to a new password sent with a reset token.
 */
sealed class ResetPasswordResponse {
    data object Success : ResetPasswordResponse()

    sealed class Failure : ResetPasswordResponse() {
        /** The password breaks the rules named by [causes]. */
        data class Causes(val causes: List<app.passwordreset.api.Causes>) : Failure()
        data object SamlEnabled : Failure()
        data object NoPermission : Failure()
        data class IpRejected(val ipAddress: String) : Failure()
        data object InvalidToken : Failure()
        data object NetworkFailure : Failure()
        data object Unauthorized : Failure()
        data object Conflict : Failure()
        data object ServerError : Failure()
        data object Timeout : Failure()
    }
}
