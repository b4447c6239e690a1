package com.welrerio.feature.privacysetting

import passcode.Passcode

/**
 * The steps of the forced passcode setting: entering the passcode (with whether biometrics can be
 * offered), the passcode chosen, and storing it.
 */
sealed class PasscodeUiState {
    /** The passcode entered so far, or null before one is complete. */
    abstract fun enteredPassCode(): Passcode?

    data class Initial(val biometric: Boolean) : PasscodeUiState() {
        override fun enteredPassCode(): Passcode? = null
    }

    data class Complete(val passcode: Passcode?) : PasscodeUiState() {
        override fun enteredPassCode(): Passcode? = passcode
    }

    data class Submitting(val passcode: Passcode, val biometric: Boolean) : PasscodeUiState() {
        override fun enteredPassCode(): Passcode = passcode
    }
}
