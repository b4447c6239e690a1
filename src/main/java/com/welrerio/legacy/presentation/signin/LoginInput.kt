package com.welrerio.legacy.presentation.signin

/**
 * The credentials of the current sign-in attempt: typed by the user (Manual) or taken from a saved
 * credential.
 */
sealed class LoginInput {
    abstract val email: String
    abstract val password: String

    data class Manual(
        override val email: String,
        override val password: String,
    ) : LoginInput()

    data class SavedCredential(
        override val email: String,
        override val password: String,
    ) : LoginInput()
}
