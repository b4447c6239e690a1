package loginflux

import app.signin.state.EmailError
import app.signin.state.ProgressDialogState
import com.welrerio.domain.entity.LoginMethod
import com.welrerio.legacy.presentation.signin.LoginInput
import com.welrerio.legacy.presentation.signin.SmartLockRegistrationState
import smartlock.SmartLockAction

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
)
