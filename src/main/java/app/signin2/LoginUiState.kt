/*
 * An immutable snapshot of the sign-in screen: input form, API validation result, smart lock
 * registration progress and choice, and dialog visibility.
 */
package app.signin2

import com.welrerio.legacy.presentation.signin.SignInAttemptState
import com.welrerio.legacy.presentation.signin.SignInValidationState
import smartlock.SmartLockAction

data class LoginUiState(
    val inputForm: SignInAttemptState,
    val apiState: SignInValidationState,
    val smartLockRegistrationState: LoginRequestState,
    val useSmartLock: SmartLockAction,
    val dialogState: DialogVisibilityState,
)
