package app.passwordreset.model

import app.passwordreset.api.ResetPasswordResponse

/**
 * Sends the new password with the token of the reset link through [repository].
 */
class PasswordResetRepository(val repository: Source) {
    interface Source {
        suspend fun resetPassword(token: String, password: String): ResetPasswordResponse
    }
}
