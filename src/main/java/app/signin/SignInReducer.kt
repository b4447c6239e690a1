package app.signin

import com.welrerio.legacy.presentation.signin.SignInAttemptState
import com.welrerio.legacy.presentation.signin.SignInValidationState
import loginflux.LoginState

object SignInReducer {
    /**
     * Always moves the attempt to EmailPassword with the password emptied and hidden; email,
     * keepSignedIn and validation carry over.
     */
    fun clearEmailError(currentState: LoginState): LoginState {
        val attempt = currentState.attempt
        return currentState.copy(
            attempt = SignInAttemptState.EmailPassword(
                email = attempt.email,
                password = "",
                passwordVisible = false,
                shouldRememberEmailAddress = attempt.shouldRememberEmailAddress,
                emailCheck = attempt.emailCheck
            )
        )
    }

    /**
     * Always moves the attempt to Sso, which holds only email, keepSignedIn and validation (the email check).
     */
    fun clearPasswordError(currentState: LoginState): LoginState {
        val attempt = currentState.attempt
        return currentState.copy(
            attempt = SignInAttemptState.Sso(
                email = attempt.email,
                shouldRememberEmailAddress = attempt.shouldRememberEmailAddress,
                emailCheck = attempt.emailCheck
            )
        )
    }

    fun setLoading(currentState: LoginState): LoginState {
        // Only the top-level validation changes; attempt is left as it was.
        return currentState.copy(validation = SignInValidationState.Submitting)
    }

    fun copyAttemptState(
        state: SignInAttemptState,
        email: String = state.email,
        keepSignedIn: Boolean = state.shouldRememberEmailAddress,
        validation: SignInAttemptState.EmailCheck = state.emailCheck
    ): SignInAttemptState {
        // EmailPassword keeps its other fields through copy; Sso is rebuilt from just the three
        // values.
        return when (state) {
            is SignInAttemptState.EmailPassword -> state.copy(
                email = email,
                shouldRememberEmailAddress = keepSignedIn,
                emailCheck = validation
            )
            is SignInAttemptState.Sso -> SignInAttemptState.Sso(email, keepSignedIn, validation)
        }
    }
}
