/*
 * Reduces sign-in actions into a LoginState held by the BaseViewModel, and mirrors each new state
 * into viewState, a LoginViewState built for the chosen login method. Every state change goes
 * through update, which keeps the two in step. One-off outcomes such as redirects, second-factor
 * prompts and errors go out through emitEvent instead. Error actions are handled only when their
 * payload came from LoginActionCreator; all others are ignored here.
 */
package loginflux

import actions.EmailPasswordLoginMethodSelected
import actions.PasswordChanged
import actions.PasswordVisibilityToggled
import actions.RememberEmailToggled
import actions.SsoLoginMethodSelected
import app.signin.state.DialogVisibility
import app.signin.state.EmailError
import app.signin.state.LoginViewState
import app.signin.state.PasswordError
import app.signin.state.ProgressDialogState
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.LoginMethod
import com.welrerio.domain.entity.OneTimePasswordRequired
import com.welrerio.domain.entity.Success
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.legacy.presentation.signin.LoginInput
import com.welrerio.legacy.presentation.signin.SmartLockRegistrationState
import event.Action
import event.ErrorAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import signin.flux.GetRememberedEmailAddressAction
import signin.flux.LoginAction
import signin.flux.LoginActionCreator
import signin.flux.LoginOutcome
import signin.flux.LoginRedirectedAction
import signin.flux.OnDeviceTokenRegisteredAction
import signin.flux.OnEmailEditedAction
import signin.flux.OnLastSelectedLoginMethodFetchedAction

/**
 * The store of the sign-in screen: reduces the login actions into [LoginState] (and the
 * [viewState] drawn from it) and emits what the screen must act on as [LoginOutcome] events.
 * Only errors raised by LoginActionCreator are handled.
 */
class SignInStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<LoginState, LoginOutcome>(dispatcher, screenInstanceId, LoginState()) {

    /**
     * Seeded from the initial LoginState, so collectors get a form before any action arrives; this
     * class writes it only in update, so it matches state after every reduction.
     */
    val viewState: MutableStateFlow<LoginViewState> = MutableStateFlow(toViewState(state.value))

    /**
     * The view state is built from the reduced value itself, not read back from state.value, so
     * the two match whatever setState does.
     */
    private fun update(reduce: (LoginState) -> LoginState) {
        val newState = reduce(state.value)
        setState(newState)
        viewState.value = toViewState(newState)
    }

    override fun handleAction(action: Action) {
        when (action) {
            is GetRememberedEmailAddressAction -> update {
                // A non-null remembered address fills the email and turns remember on; null leaves
                // the email empty and turns it off. The typed password is kept.
                it.copy(input = LoginInput.Manual(action.email.orEmpty(), it.input.password), shouldRememberEmailAddress = action.email != null)
            }
            is OnEmailEditedAction -> update { it.copy(input = LoginInput.Manual(action.email, it.input.password)) }
            is PasswordChanged -> update { it.copy(input = LoginInput.Manual(it.input.email, action.password)) }
            // Toggles flip the stored flag, so two dispatches cancel out.
            PasswordVisibilityToggled -> update { it.copy(passwordVisible = !it.passwordVisible) }
            RememberEmailToggled -> update { it.copy(shouldRememberEmailAddress = !it.shouldRememberEmailAddress) }
            // Switching method keeps the typed email and password; toViewState then draws the form
            // for the new method.
            EmailPasswordLoginMethodSelected -> update { it.copy(loginMethod = LoginMethod.EMAIL_PASSWORD) }
            SsoLoginMethodSelected -> update { it.copy(loginMethod = LoginMethod.SSO) }
            is OnLastSelectedLoginMethodFetchedAction -> update { it.copy(loginMethod = action.loginMethod) }
            is OnDeviceTokenRegisteredAction -> emitEvent(LoginOutcome.DeviceTokenRegistered(action.status))
            // Validation clears any earlier email error first, so a passing check leaves the field
            // without one.
            LoginAction.ValidationStarted -> update { it.copy(emailFieldError = EmailError.NONE) }
            LoginAction.EmptyEmailErrorOccurred -> update { it.copy(emailFieldError = EmailError.REQUIRED) }
            LoginAction.EmailFormatErrorOccurred -> update { it.copy(emailFieldError = EmailError.INVALID_FORMAT) }
            is LoginAction.LoginStarted -> update {
                // Records whether Smart Lock was used for this attempt; an invalid-password
                // outcome later reports that value back.
                it.copy(apiState = action.useSmartLock, progressDialog = ProgressDialogState.Show(ProgressDialogState.LoadingDialogType.Loading))
            }
            is LoginAction.LoginSucceeded -> when (val result = action.loginResult) {
                // The second factor is asked on its own screen; this login ends here.
                is OneTimePasswordRequired -> {
                    // The dialog is hidden before the event is emitted.
                    update { it.copy(progressDialog = ProgressDialogState.Hidden) }
                    emitEvent(LoginOutcome.OneTimePasswordRequired(result.oneTimePasswordToken))
                }
                is Success -> update {
                    // Success keeps the dialog up in its text variant until
                    // SmartLockRegistrationSucceeded resets the registration state and hides it.
                    it.copy(
                        smartLockRegistrationState = SmartLockRegistrationState.LoginFlowCompleted(result),
                        progressDialog = ProgressDialogState.Show(ProgressDialogState.LoadingDialogType.LoadingWithText),
                    )
                }
            }
            is LoginAction.SmartLockRegistrationSucceeded -> {
                // Only a Success result completes the flow; any other login result just clears the
                // dialog.
                update { it.copy(smartLockRegistrationState = SmartLockRegistrationState.Idle, progressDialog = ProgressDialogState.Hidden) }
                if (action.loginResult is Success) emitEvent(LoginOutcome.LoginFlowCompleted)
            }
            // An AD/SSO account signs in on its identity provider's page, with the method chosen here.
            is LoginRedirectedAction -> {
                update { it.copy(progressDialog = ProgressDialogState.Hidden) }
                // The login method is read from the current state, which the update above leaves
                // unchanged.
                emitEvent(LoginOutcome.Redirect(action.location, action.email, action.shouldRememberEmailAddress, state.value.loginMethod))
            }
            // The user is asked whether to save the credential; the answer finishes the login.
            is LoginAction.SmartLockRegistrationFailed -> emitEvent(LoginOutcome.SmartLockRegistrationFailed(action.exception))
            is ErrorAction -> {
                val error = action.payload
                // Errors from other action creators return here, leaving state untouched and
                // emitting no event.
                if (error.from !is LoginActionCreator) return
                update { it.copy(progressDialog = ProgressDialogState.Hidden) }
                // A bad request whose first error code is INVALID_PASSWORD becomes
                // InvalidIdPassword, carrying this attempt's Smart Lock choice. A missing or empty
                // error list gives UnknownError, as does any payload kind not listed.
                emitEvent(
                    when (error) {
                        is ApiErrorPayload.BadRequestError ->
                            if (error.error.error?.firstOrNull()?.code == ErrorCode.INVALID_PASSWORD) {
                                LoginOutcome.InvalidIdPassword(state.value.apiState)
                            } else {
                                LoginOutcome.UnknownError
                            }
                        is ApiErrorPayload.NetworkError -> LoginOutcome.NetworkError
                        is ApiErrorPayload.HttpUnavailableError -> LoginOutcome.MaintenanceError
                        else -> LoginOutcome.UnknownError
                    }
                )
            }
        }
    }

    /**
     * Password, password visibility and the email error appear only in the email-password form;
     * the password error is always NONE and the dialog always Hidden here.
     */
    private fun toViewState(state: LoginState): LoginViewState = when (state.loginMethod) {
        LoginMethod.EMAIL_PASSWORD -> LoginViewState.EmailPasswordLogin(
            email = state.input.email,
            password = state.input.password,
            passwordVisible = state.passwordVisible,
            shouldRememberEmailAddress = state.shouldRememberEmailAddress,
            emailFieldError = state.emailFieldError,
            passwordFieldError = PasswordError.NONE,
            progressDialog = state.progressDialog,
            dialog = DialogVisibility.Hidden,
        )
        LoginMethod.SSO -> LoginViewState.SSOLogin(
            email = state.input.email,
            shouldRememberEmailAddress = state.shouldRememberEmailAddress,
            emailFieldError = state.emailFieldError,
            progressDialog = state.progressDialog,
            dialog = DialogVisibility.Hidden,
        )
    }
}
