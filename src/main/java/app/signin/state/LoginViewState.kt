/*
 * The screen's render model has two variants, email-password and SSO. They share email, the
 * remember-email flag, the email error, the progress dialog and the dialog, so common UI code can
 * read these through the base type. Only EmailPasswordLogin adds the password, its visibility and
 * a password error.
 */
package app.signin.state

sealed class LoginViewState {
    abstract val email: String
    abstract val shouldRememberEmailAddress: Boolean
    abstract val emailFieldError: EmailError
    abstract val progressDialog: ProgressDialogState
    abstract val dialog: DialogVisibility

    data class EmailPasswordLogin(
        override val email: String,
        val password: String,
        val passwordVisible: Boolean,
        override val shouldRememberEmailAddress: Boolean,
        override val emailFieldError: EmailError,
        val passwordFieldError: PasswordError,
        override val progressDialog: ProgressDialogState,
        override val dialog: DialogVisibility
    ) : LoginViewState()

    data class SSOLogin(
        override val email: String,
        override val shouldRememberEmailAddress: Boolean,
        override val emailFieldError: EmailError,
        override val progressDialog: ProgressDialogState,
        override val dialog: DialogVisibility
    ) : LoginViewState()

}
