package app.signin

/**
 * The sign-in screens' events: the login store's (singletons) and the sign-in form's
 * ([FormEvent]; those with a value carry it, such as the edited text).
 */
sealed class SignInEvent {
    object SignInEventStart : SignInEvent()
    object SignInEventStop : SignInEvent()
    object SignInEventInput : SignInEvent()
    object SignInEventSubmit : SignInEvent()
    object SignInEventBack : SignInEvent()

    /** What the user does on the sign-in form (the screen's own events, not the login store's). */
    sealed class FormEvent : SignInEvent()

    data class EmailEdited(val text: String) : FormEvent()
    data class PasswordEdited(val text: String) : FormEvent()
    object PasswordVisibilityClicked : FormEvent()
    /** The remember-email box was tapped; [checked] is the value it shows after the tap. */
    data class RememberEmailClicked(val checked: Boolean) : FormEvent()
    object LoginClicked : FormEvent()
    object SsoLoginClicked : FormEvent()
    object ForgotPasswordClicked : FormEvent()
    object HowToLoginEmailPasswordClicked : FormEvent()
    object HowToLoginSsoClicked : FormEvent()
    object AboutWelrerioClicked : FormEvent()
    object AdministratorSettingsClicked : FormEvent()
    object EmailPasswordLoginMethodSelected : FormEvent()
    object SsoLoginMethodSelected : FormEvent()

    /** The login error dialog's buttons. */
    sealed class ErrorDialog : FormEvent() {
        object OkClicked : ErrorDialog()
        object DismissRequested : ErrorDialog()
    }
}
