/*
 * Defines the actions dispatched during email sign-in: validation start, the two email errors,
 * login start carrying the credential-save choice, login success, and the success or failure of
 * saving the credential with the credential client.
 */
package signin.flux

import com.google.android.gms.common.api.ResolvableApiException
import com.welrerio.domain.entity.LoginResult
import event.Action
import smartlock.SmartLockAction

sealed class LoginAction : Action {
    /**
     * Parameterless actions are singletons, so each returns a fixed string and a fixed hash code
     * rather than identity-based ones.
     */
    object ValidationStarted : LoginAction() {
        override fun toString(): String = "OnValidationStarted"

        override fun hashCode(): Int = -2069745775
    }

    object EmptyEmailErrorOccurred : LoginAction() {
        override fun toString(): String = "OnEmptyEmailErrorOccurred"

        override fun hashCode(): Int = 1430279239
    }

    object EmailFormatErrorOccurred : LoginAction() {
        override fun toString(): String = "OnEmailFormatErrorOccurred"

        override fun hashCode(): Int = -187552399
    }

    data class LoginStarted(val useSmartLock: SmartLockAction) : LoginAction() {
        override fun toString(): String = "OnLoginStarted(useSmartLock=$useSmartLock)"
    }

    data class LoginSucceeded(val loginResult: LoginResult) : LoginAction() {
        override fun toString(): String = "OnLoginSucceed(loginResult=$loginResult)"
    }

    /**
     * Carries the resolvable exception so a receiver can ask the user to resolve the credential
     * save.
     */
    data class SmartLockRegistrationFailed(
        val exception: ResolvableApiException
    ) : LoginAction() {
        override fun toString(): String = "OnSmartLockRegistrationFailed(exception=$exception)"
    }

    data class SmartLockRegistrationSucceeded(val loginResult: LoginResult) : LoginAction() {
        override fun toString(): String = "OnSmartLockRegistrationSucceed(loginResult=$loginResult)"
    }
}
