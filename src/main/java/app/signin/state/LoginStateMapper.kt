/*
 * Maps a LoginState into the LoginViewState the sign-in screen renders. The attempt picks the
 * email-password or SSO variant and supplies the typed fields. The email and password errors, the
 * progress dialog and the error dialog come from the validation, request and dialog-visibility
 * parts of the same state. Field errors need both the attempt's email check and the validation,
 * and the progress dialog needs both validation and request, so all parts must come from one
 * LoginState snapshot.
 */
package app.signin.state

import com.welrerio.domain.entity.OneTimePasswordRequired
import com.welrerio.domain.entity.Success
import com.welrerio.legacy.presentation.signin.SignInAttemptState
import com.welrerio.legacy.presentation.signin.SignInValidationState
import app.signin2.DialogVisibilityState
import app.signin2.LoginRequestState
import loginflux.LoginState

/**
 * Both branches derive emailFieldError, progressDialog and dialog the same way; only the
 * email-password branch adds password, its visibility and a password error. The when is an
 * expression with no else, so it must cover every attempt subtype to compile.
 */
fun toViewState(state: LoginState): LoginViewState {
    val dialogVisibility = state.dialogVisibility
    val request = state.request
    val validation = state.validation
    return when (val attempt = state.attempt) {
        is SignInAttemptState.EmailPassword -> {
            LoginViewState.EmailPasswordLogin(
                email = attempt.email,
                password = attempt.password,
                passwordVisible = attempt.passwordVisible,
                shouldRememberEmailAddress = attempt.shouldRememberEmailAddress,
                emailFieldError = attempt.emailCheck.toFieldError(validation),
                passwordFieldError = if (validation is SignInValidationState.Missing.Field && validation.kind == SignInValidationState.Missing.Field.Kind.PASSWORD) {
                    // Set only when validation reports the password field missing; a Missing.Field
                    // of kind EMAIL leaves the password error NONE.
                    PasswordError.REQUIRED
                } else {
                    PasswordError.NONE
                },
                progressDialog = validation.toProgressDialog(request),
                dialog = dialogVisibility.toDialogVisibility()
            )
        }

        is SignInAttemptState.Sso -> {
            LoginViewState.SSOLogin(
                email = attempt.email,
                shouldRememberEmailAddress = attempt.shouldRememberEmailAddress,
                emailFieldError = attempt.emailCheck.toFieldError(validation),
                progressDialog = validation.toProgressDialog(request),
                dialog = dialogVisibility.toDialogVisibility()
            )
        }

    }
}

/**
 * Maps one-to-one: Hidden to Hidden, and the one validation dialog type to Show with the matching
 * view-side type.
 */
private fun DialogVisibilityState.toDialogVisibility(): DialogVisibility {
    return when (this) {
        DialogVisibilityState.Hidden -> DialogVisibility.Hidden
        is DialogVisibilityState.Show -> {
            when (dialogType) {
                DialogVisibilityState.ValidationDialog.SSOLoginValidationError ->
                    DialogVisibility.Show(DialogVisibility.DialogType.SSOLoginValidationError)
            }
        }
    }
}

/**
 * Empty is REQUIRED and Invalid is INVALID_FORMAT whatever the validation says; only a Valid email
 * consults validation.
 */
private fun SignInAttemptState.EmailCheck.toFieldError(validation: SignInValidationState): EmailError =
    when (this) {
        // Only flagged as required once validation reports the email field as missing
        SignInAttemptState.EmailCheck.Valid -> {
            if (validation is SignInValidationState.Missing.Field && validation.kind == SignInValidationState.Missing.Field.Kind.EMAIL) {
                EmailError.REQUIRED
            } else {
                EmailError.NONE
            }
        }

        SignInAttemptState.EmailCheck.Empty -> EmailError.REQUIRED

        SignInAttemptState.EmailCheck.Invalid -> EmailError.INVALID_FORMAT
    }

/**
 * Submitting shows a plain spinner. A server response shows a dialog only while the request is
 * done (Success): a login Success shows LoadingWithText, a one-time-password demand shows Loading. Every other
 * state, including a response with the request not done, hides it.
 */
private fun SignInValidationState.toProgressDialog(request: LoginRequestState): ProgressDialogState {
    // Example: a ServerResponse whose result is OneTimePasswordRequired, with request Success,
    // gives Show(Loading). The same response with any other request state falls to else and gives
    // Hidden.
    return when (this) {
        is SignInValidationState.Submitting -> ProgressDialogState.Show(ProgressDialogState.LoadingDialogType.Loading)
        is SignInValidationState.ServerResponse if request is LoginRequestState.Success -> when (result) {
            is Success -> ProgressDialogState.Show(
                ProgressDialogState.LoadingDialogType.LoadingWithText
            )

            is OneTimePasswordRequired -> ProgressDialogState.Show(
                ProgressDialogState.LoadingDialogType.Loading
            )
        }
        else -> ProgressDialogState.Hidden
    }
}
