package com.welrerio.legacy.presentation.signin

import com.welrerio.domain.entity.LoginResult

/**
 * Where the submitted form stands: valid, a required field missing, sent and waiting, or answered
 * by the server with the login's result.
 */
sealed class SignInValidationState {
    sealed class Valid : SignInValidationState() {
        data object Ok : Valid()
    }

    sealed class Missing : SignInValidationState() {
        data class Field(val kind: Kind) : Missing() {
            enum class Kind {
                EMAIL,
                PASSWORD,
            }
        }
    }

    data object Submitting : SignInValidationState()

    data class ServerResponse(val result: LoginResult) : SignInValidationState()
}
