package app.passwordreset.model

/**
 * One-off effects of the new-password screen.
 */
sealed class PasswordResetEffect {
    /** The server took the new password. */
    data object Succeeded : PasswordResetEffect()
}
