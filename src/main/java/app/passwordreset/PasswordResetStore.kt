/*
 * Holds the password-reset form state and turns each recognised action into a new state, stored in
 * formState and also mapped into viewState. URL, password and confirm-password actions fill in
 * form fields. PasswordResetAction values toggle loading and replace the shown error list, and a
 * successful reset also emits a one-shot Succeeded effect. ResetPasswordActionCreator reads
 * formState to validate and submit, so the edits must already be reduced here when it runs.
 */
package app.passwordreset

import app.flux.Action
import app.flux.ActionDispatcher
import app.flux.Store
import app.password.reset.PasswordResetViewProperty
import app.password.reset.PasswordResetViewPropertyMapper
import app.passwordreset.PasswordResetAction.ResetFailed
import app.passwordreset.PasswordResetAction.ResetStarted
import app.passwordreset.PasswordResetAction.ResetSucceeded
import app.passwordreset.PasswordResetAction.ValidationFailed
import app.passwordreset.api.ResetPasswordResponse
import app.passwordreset.model.ErrorType
import app.passwordreset.model.PasswordResetEffect
import app.util.CFlow
import app.util.toCFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import password.reset.PasswordResetReducer
import password.reset.PasswordResetState
import password.reset.PasswordResetState.ErrorCause

class PasswordResetStore(
    dispatcher: ActionDispatcher,
    private val reducer: PasswordResetReducer,
    private val viewStateMapper: PasswordResetViewPropertyMapper
) : Store<PasswordResetViewProperty, PasswordResetEffect>(dispatcher) {

    /**
     * Starts as the mapping of an empty form (three empty strings, false, hidden error), so
     * observers get a value before any action arrives.
     */
    private val mutableViewState = MutableStateFlow(
        viewStateMapper.map(
            PasswordResetState("", "" ,"", false, PasswordResetState.PasswordResetError.Hidden)
        )
    )

    override val viewState: CFlow<PasswordResetViewProperty> =
        mutableViewState.toCFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val effectFlow = MutableSharedFlow<PasswordResetEffect>()
    override val effects = effectFlow.toCFlow()

    /**
     * Raw form state that every reduction starts from; viewState is recomputed from it each time
     * dispatch changes it.
     */
    val formState = MutableStateFlow(
        PasswordResetState("", "", "", false, PasswordResetState.PasswordResetError.Hidden)
    )

    override fun dispatch(action: Action) {
        // Each branch copies the current value, so fields a branch does not name carry over. For
        // example, an earlier error stays visible while the user types.
        val state = formState.value
        val newState = when (action) {
            is SendUrlAction -> {
                // The reset link carries the token as its last query parameter
                val regex = "https://ap\\.service\\.example/v/account/reset-password\\?token=(.*)".toRegex()
                // The greedy group takes everything after the prefix. find accepts extra text
                // before the prefix, but a URL without it throws before any state is written.
                val token = regex.find(action.url)?.groupValues?.getOrNull(1) ?: throw IllegalStateException("Unable to extract token from the provided URL")
                state.copy(
                    token = token,
                )
            }
            is EditPasswordAction -> {
                state.copy(
                    password = action.password,
                )
            }
            is EditConfirmPasswordAction -> {
                state.copy(
                    confirmPassword = action.password,
                )
            }
            is PasswordResetAction -> {
                when (action) {
                    is ValidationFailed -> {
                        // This when is exhaustive over the enum, so adding an ErrorType constant
                        // breaks compilation until it is mapped here.
                        val error = when (action.errorType) {
                            ErrorType.PASSWORD_EMPTY -> ErrorCause.PasswordEmpty
                            ErrorType.CONFIRM_PASSWORD_EMPTY -> ErrorCause.ConfirmPasswordEmpty
                            ErrorType.PASSWORD_NOT_MATCH -> ErrorCause.NotMatch
                        }
                        // Local validation shows exactly one cause and discards any earlier list.
                        // For example, 'abc' against 'abd' gives Shown([NotMatch]), and isLoading
                        // is left unchanged.
                        state.copy(
                            error =  PasswordResetState.PasswordResetError.Shown(listOf(error)),
                        )
                    }
                    is ResetStarted -> {
                        // Clears earlier errors before the request, so no stale message shows
                        // while loading.
                        state.copy(
                            error =  PasswordResetState.PasswordResetError.Hidden,
                            isLoading = true
                        )
                    }
                    is ResetSucceeded -> {
                        // The effect is emitted from a launched coroutine because dispatch does
                        // not suspend, so collectors may receive it after the state update below.
                        scope.launch { effectFlow.emit(PasswordResetEffect.Succeeded) }
                        state.copy(
                            isLoading = false
                        )
                    }
                    is ResetFailed -> {
                        val error = when (val response = action.response) {
                            is ResetPasswordResponse.Failure.Causes -> {
                                // Each API cause maps to one ErrorCause in the same order, so
                                // [INVALID_PASSWORD_INSUFFICIENT_LENGTH,
                                // INVALID_PASSWORD_REQUIRES_NUMBERS] becomes
                                // [InvalidPasswordInsufficientLength,
                                // InvalidPasswordRequiresNumbers]. An empty cause list gives Shown
                                // with an empty list.
                                response.causes.map { Causes ->
                                    when (Causes) {
                                        app.passwordreset.api.Causes.INVALID_PASSWORD_INSUFFICIENT_LENGTH -> ErrorCause.InvalidPasswordInsufficientLength
                                        app.passwordreset.api.Causes.INVALID_PASSWORD_LENGTH_OVER_LIMIT -> ErrorCause.InvalidPasswordLengthOverLimit
                                        app.passwordreset.api.Causes.INVALID_PASSWORD_REQUIRES_LOWERCASE -> ErrorCause.InvalidPasswordRequiresLowercase
                                        app.passwordreset.api.Causes.INVALID_PASSWORD_REQUIRES_UPPERCASE -> ErrorCause.InvalidPasswordRequiresUppercase
                                        app.passwordreset.api.Causes.INVALID_PASSWORD_REQUIRES_NUMBERS -> ErrorCause.InvalidPasswordRequiresNumbers
                                        app.passwordreset.api.Causes.INVALID_PASSWORD_REQUIRES_SYMBOLS -> ErrorCause.InvalidPasswordRequiresSymbols
                                        app.passwordreset.api.Causes.USED_PASSWORD_SAME_CURRENT -> ErrorCause.UsedPasswordSameCurrent
                                        app.passwordreset.api.Causes.USED_PASSWORD_ALREADY_USED -> ErrorCause.UsedPasswordAlreadyUsed
                                        app.passwordreset.api.Causes.UNSAFETY_PASSWORD_COMPANY_ID_OR_USER_ID_USED -> ErrorCause.UnsafetyPasswordCompanyIdOrUserIdUsed
                                        app.passwordreset.api.Causes.UNSAFETY_PASSWORD_CONTAINS_INVALID_CHARACTERS -> ErrorCause.UnsafetyPasswordContainsInvalidCharacters
                                    }
                                }
                            }
                            // Each other failure yields a one-element list; only IpRejected
                            // carries data, its ipAddress.
                            ResetPasswordResponse.Failure.SamlEnabled -> listOf(ErrorCause.SamlAuthenticationEnabled)
                            ResetPasswordResponse.Failure.NoPermission -> listOf(ErrorCause.HasNoPermission)
                            is ResetPasswordResponse.Failure.IpRejected -> listOf(ErrorCause.IpAddressRejected(response.ipAddress))
                            ResetPasswordResponse.Failure.InvalidToken -> listOf(ErrorCause.InvalidPasswordResetToken)
                            ResetPasswordResponse.Failure.NetworkFailure -> listOf(ErrorCause.NetworkError)
                            // These four have no specific message and collapse into UnknownError.
                            // The when is exhaustive, so any new Failure subtype must be placed
                            // here to compile.
                            ResetPasswordResponse.Failure.Unauthorized,
                            ResetPasswordResponse.Failure.Conflict,
                            ResetPasswordResponse.Failure.ServerError,
                            ResetPasswordResponse.Failure.Timeout -> listOf(ErrorCause.UnknownError)
                        }
                        state.copy(
                            isLoading = false,
                            error = PasswordResetState.PasswordResetError.Shown(error)
                        )
                    }
                }
            }
            else -> return
        }
        // Other action types returned earlier without touching either flow. Here formState is
        // written first, then viewState is mapped from the same newState.
        formState.value = newState
        mutableViewState.value = viewStateMapper.map(newState)
    }

}
