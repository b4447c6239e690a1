package common

/**
 * A screen that can open the password reset screen.
 */
interface PasswordResetNavigator {
    fun navigateToPasswordReset()
}
