package app.state2

/**
 * What happened to a PIN input: it is being checked, it was wrong, or it unlocked the app. The
 * lock screen finishes on any of them.
 */
sealed class PinCodeInputEvent {
    data object Loading : PinCodeInputEvent()
    data object Failure : PinCodeInputEvent()
    data object Success : PinCodeInputEvent()
}
