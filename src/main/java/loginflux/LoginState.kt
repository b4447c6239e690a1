package loginflux

import app.signin.state.EmailError
import app.signin.state.ProgressDialogState
import com.welrerio.domain.entity.LoginMethod
import com.welrerio.legacy.presentation.signin.LoginForm
import com.welrerio.legacy.presentation.signin.LoginInput
import com.welrerio.legacy.presentation.signin.SmartLockRegistrationState
import smartlock.SmartLockAction
import com.welrerio.legacy.presentation.signin.SignInAttemptState
import com.welrerio.legacy.presentation.signin.SignInValidationState
import app.signin2.DialogVisibilityState
import app.signin2.LoginRequestState

/**
 * The sign-in screen's state: the credentials being signed in with, whether they came from Smart
 * Lock, and where the login stands.
 */
data class LoginState(
    val input: LoginInput = LoginInput.Manual("", ""),
    val apiState: SmartLockAction = SmartLockAction.DisabledAction,
    val smartLockRegistrationState: SmartLockRegistrationState = SmartLockRegistrationState.Idle,
    val loginMethod: LoginMethod = LoginMethod.EMAIL_PASSWORD,
    val shouldRememberEmailAddress: Boolean = false,
    val emailFieldError: EmailError = EmailError.NONE,
    val progressDialog: ProgressDialogState = ProgressDialogState.Hidden,
    val passwordVisible: Boolean = false,
    /** The attempt, its validation, the dialog shown and the request, as the state mapper reads them. */
    val attempt: SignInAttemptState = SignInAttemptState.EmailPassword("", "", false, false, SignInAttemptState.EmailCheck.Valid),
    val validation: SignInValidationState = SignInValidationState.Valid.Ok,
    val dialogVisibility: DialogVisibilityState = DialogVisibilityState.Hidden,
    val request: LoginRequestState = LoginRequestState.Idle,
) {
    /** The form as filled for the chosen login method; single sign-on takes no password. */
    val form: LoginForm
        get() = when (loginMethod) {
            LoginMethod.EMAIL_PASSWORD -> LoginForm.EmailPassword(input.email, input.password, shouldRememberEmailAddress)
            LoginMethod.SSO -> LoginForm.Sso(input.email, shouldRememberEmailAddress)
        }
}
