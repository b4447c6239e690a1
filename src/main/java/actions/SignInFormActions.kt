package actions

/** The password typed on the sign-in form. */
data class PasswordChanged(val password: String) : Action

/** The sign-in form's show-password switch was flipped. */
object PasswordVisibilityToggled : Action

/** The sign-in form's remember-email box was flipped. */
object RememberEmailToggled : Action

/** The user chose to sign in with email and password. */
object EmailPasswordLoginMethodSelected : Action

/** The user chose to sign in through the company's single sign-on. */
object SsoLoginMethodSelected : Action

/** The sign-in error dialog's OK button. */
object ErrorDialogOkClicked : Action

/** The sign-in error dialog was dismissed (back or a tap outside). */
object ErrorDialogDismissRequested : Action
