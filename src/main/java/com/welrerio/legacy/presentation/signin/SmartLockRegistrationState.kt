package com.welrerio.legacy.presentation.signin

import com.welrerio.domain.entity.LoginResult

/**
 * Whether a finished login waits for the user's answer to saving its credential.
 */
sealed class SmartLockRegistrationState {
    data object Idle : SmartLockRegistrationState()
    data class LoginFlowCompleted(val loginResult: LoginResult) : SmartLockRegistrationState()
}
