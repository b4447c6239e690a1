/*
 * Validates the form held in PasswordResetStore.formState and, if it passes, submits the reset
 * through the repository, reporting each stage as a dispatched action. The creator only reads the
 * store's state; the store applies the resulting actions.
 */
package app.passwordreset

import app.flux.ActionDispatcher
import app.passwordreset.PasswordResetAction.ResetFailed
import app.passwordreset.PasswordResetAction.ResetStarted
import app.passwordreset.PasswordResetAction.ResetSucceeded
import app.passwordreset.PasswordResetAction.ValidationFailed
import app.passwordreset.api.ResetPasswordResponse
import app.passwordreset.model.ErrorType
import app.passwordreset.model.PasswordResetRepository
import app.passwordreset.model.ValidationResult
import kotlinx.coroutines.flow.asStateFlow

class ResetPasswordActionCreator(
    private val dispatcher: ActionDispatcher,
    private val resetRepository: PasswordResetRepository,
    private val store: PasswordResetStore
) {
    suspend fun execute() {
        val password = store.formState.asStateFlow().value.password
        val confirmPassword = store.formState.asStateFlow().value.confirmPassword

        // Checks run in order and the first failure wins. A blank password reports PASSWORD_EMPTY
        // even when the confirmation is also blank, and whitespace-only input counts as blank.
        val validationResult = when {
            password.isBlank() -> ValidationResult.Invalid(ErrorType.PASSWORD_EMPTY)
            confirmPassword.isBlank() -> ValidationResult.Invalid(ErrorType.CONFIRM_PASSWORD_EMPTY)
            password != confirmPassword -> ValidationResult.Invalid(ErrorType.PASSWORD_NOT_MATCH)
            else -> ValidationResult.Valid
        }

        if (validationResult is ValidationResult.Invalid) {
            dispatcher.dispatch(ValidationFailed(validationResult.errorType))
        } else {
            // ResetStarted goes out before the suspending call so the store shows loading during
            // the request; failed validation never reaches the repository.
            dispatcher.dispatch(ResetStarted)
            // The token is the one the store extracted from the last SendUrlAction it reduced.
            val response = resetRepository.repository.resetPassword(store.formState.asStateFlow().value.token, store.formState.asStateFlow().value.password)
            // Both Success and Failure lead to an action whose reduction sets isLoading back to
            // false.
            when (response) {
                is ResetPasswordResponse.Success -> {
                    dispatcher.dispatch(ResetSucceeded)
                }
                is ResetPasswordResponse.Failure -> {
                    dispatcher.dispatch(ResetFailed(response))
                }
            }
        }
    }
}
