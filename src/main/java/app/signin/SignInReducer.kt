package app.signin

import com.welrerio.legacy.presentation.signin.SignInAttemptState
import com.welrerio.legacy.presentation.signin.SignInValidationState
import loginflux.LoginState

object SignInReducer {
    /**
     * Always moves the attempt to Editing with the password emptied and hidden; email,
     * keepSignedIn and validation carry over.
     */
    fun clearEmailError(currentState: LoginState): LoginState {
        val attempt = currentState.attempt
        return currentState.copy(
            attempt = SignInAttemptState.Editing(
                email = attempt.email,
                password = "",
                isPasswordVisible = false,
                keepSignedIn = attempt.keepSignedIn,
                validation = attempt.validation
            )
        )
    }

    /**
     * Always moves the attempt to Submitting, which holds only email, keepSignedIn and validation.
     */
    fun clearPasswordError(currentState: LoginState): LoginState {
        val attempt = currentState.attempt
        return currentState.copy(
            attempt = SignInAttemptState.Submitting(
                email = attempt.email,
                keepSignedIn = attempt.keepSignedIn,
                validation = attempt.validation
            )
        )
    }

    fun setLoading(currentState: LoginState): LoginState {
        // Only the top-level validation changes; attempt is left as it was.
        return currentState.copy(validation = SignInValidationState.Valid.Ok)
    }

    fun copyAttemptState(
        state: SignInAttemptState,
        email: String = state.email,
        keepSignedIn: Boolean = state.keepSignedIn,
        validation: SignInAttemptState.Validation = state.validation
    ): SignInAttemptState {
        // Editing keeps its other fields through copy; Submitting is rebuilt from just the three
        // values.
        return when (state) {
            is SignInAttemptState.Editing -> state.copy(
                email = email,
                keepSignedIn = keepSignedIn,
                validation = validation
            )
            is SignInAttemptState.Submitting -> SignInAttemptState.Submitting(email, keepSignedIn, validation)
        }
    }
}
