/*
 * Reset lifecycle actions: ResetPasswordActionCreator sends ValidationFailed alone, or
 * ResetStarted followed by ResetSucceeded or ResetFailed, and the store reduces each into state.
 */
package app.passwordreset

import app.flux.Action
import app.passwordreset.api.ResetPasswordResponse
import app.passwordreset.model.ErrorType

sealed class PasswordResetAction : Action {
    data class ValidationFailed(val errorType: ErrorType) : PasswordResetAction()
    data object ResetStarted : PasswordResetAction()
    data class ResetFailed(val response: ResetPasswordResponse.Failure) : PasswordResetAction()
    data object ResetSucceeded : PasswordResetAction()
}
