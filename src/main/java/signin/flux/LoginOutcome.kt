/*
 * Lists the possible results of a login attempt for the screen: device token registration, wrong
 * credentials, locked account, redirect, credential deletion, one-time password, completion, three
 * kinds of error and a failed credential save.
 */
package signin.flux

import account.DeviceAuthorizationStatus as DeviceToken
import com.google.android.gms.common.api.ResolvableApiException
import com.welrerio.domain.entity.LoginMethod
import smartlock.SmartLockAction

sealed class LoginOutcome {
    data class DeviceTokenRegistered(val result: DeviceToken): LoginOutcome()
    data class InvalidIdPassword(val useSmartLock: SmartLockAction): LoginOutcome()
    data class LockedAccount(val useSmartLock: SmartLockAction): LoginOutcome()


    /**
     * Carries what the screen needs to follow a redirect: the target location, the email, whether
     * to remember it, and the login method used.
     */
    data class Redirect(
        val location: String,
        val email: String,
        val shouldRememberEmailAddress: Boolean,
        val loginMethod: LoginMethod
    ): LoginOutcome()

    data class DeleteCredentialIfNeeded(val useSmartLock: SmartLockAction): LoginOutcome()

    data class OneTimePasswordRequired(val oneTimePassword: String) : LoginOutcome()
    data object LoginFlowCompleted : LoginOutcome()
    data object NetworkError : LoginOutcome()
    data object MaintenanceError : LoginOutcome()
    data object UnknownError : LoginOutcome()
    data class SmartLockRegistrationFailed(val exception: ResolvableApiException): LoginOutcome()
}
