package com.welrerio.legacy.presentation.signin

/**
 * The sign-in attempt as the form holds it, per login method: email and password (with the
 * password's visibility), or single sign-on, which takes only the email. Both carry whether the
 * email is to be remembered and how the typed email checks out.
 */
sealed class SignInAttemptState {
    abstract val email: String
    abstract val shouldRememberEmailAddress: Boolean
    abstract val emailCheck: EmailCheck

    data class EmailPassword(
        override val email: String,
        val password: String,
        val passwordVisible: Boolean,
        override val shouldRememberEmailAddress: Boolean,
        override val emailCheck: EmailCheck,
    ) : SignInAttemptState()

    data class Sso(
        override val email: String,
        override val shouldRememberEmailAddress: Boolean,
        override val emailCheck: EmailCheck,
    ) : SignInAttemptState()

    /** The typed email: well formed, left empty, or not an email address. */
    enum class EmailCheck {
        Valid,
        Empty,
        Invalid,
    }
}
