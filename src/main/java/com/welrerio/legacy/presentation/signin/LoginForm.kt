package com.welrerio.legacy.presentation.signin

/**
 * The sign-in form as the user has filled it, for the login method chosen: the email (and, for
 * email and password, the password) and whether the email is to be remembered.
 */
sealed class LoginForm {
    abstract val email: String
    abstract val shouldRememberEmailAddress: Boolean

    fun email(): String = email

    /** Whether a successful login stores the email for the next sign-in. */
    fun loginSetting(): Boolean = shouldRememberEmailAddress

    data class EmailPassword(
        override val email: String,
        val password: String,
        override val shouldRememberEmailAddress: Boolean,
    ) : LoginForm()

    data class Sso(
        override val email: String,
        override val shouldRememberEmailAddress: Boolean,
    ) : LoginForm()
}
