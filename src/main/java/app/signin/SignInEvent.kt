package app.signin

/**
 * What the user does on the sign-in screen. Events with a value carry it (the edited text);
 * the others are singletons.
 */
sealed class SignInEvent {
    object SignInEventStart : SignInEvent()
    object SignInEventStop : SignInEvent()
    object SignInEventInput : SignInEvent()
    object SignInEventSubmit : SignInEvent()
    object SignInEventBack : SignInEvent()

    data class EmailEdited(val text: String) : SignInEvent()
    data class PasswordEdited(val text: String) : SignInEvent()
    object PasswordVisibilityClicked : SignInEvent()
    /** The remember-email box was tapped; [checked] is the value it shows after the tap. */
    data class RememberEmailClicked(val checked: Boolean) : SignInEvent()
    object LoginClicked : SignInEvent()
    object SsoLoginClicked : SignInEvent()
    object ForgotPasswordClicked : SignInEvent()
    object HowToLoginEmailPasswordClicked : SignInEvent()
    object HowToLoginSsoClicked : SignInEvent()
    object AboutWelrerioClicked : SignInEvent()
    object AdministratorSettingsClicked : SignInEvent()
    object EmailPasswordLoginMethodSelected : SignInEvent()
    object SsoLoginMethodSelected : SignInEvent()

    /** The login error dialog's buttons. */
    sealed class ErrorDialog : SignInEvent() {
        object OkClicked : ErrorDialog()
        object DismissRequested : ErrorDialog()
    }
}
