package com.welrerio.feature.privacysetting

/**
 * The view model of the passcode screen's data binding (`PasscodeInputBinding`): each kind shows
 * one of its parts, the biometric suggestion, the pad with its toolbar, or the done view.
 */
sealed class PasscodeEvent {
    object PasscodeEntry : PasscodeEvent()
    object BiometricChange : PasscodeEvent()
    object ConfirmedPasscode : PasscodeEvent()
}
