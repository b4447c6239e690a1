package app.state2

/**
 * How the passcode screen that stood in front of a job ended; the screens waiting behind it
 * (web link, call) go on in every case, the passcode lock monitor only on Success.
 */
sealed class ScreenState {
    object Loading : ScreenState()

    object Success : ScreenState()

    object Failure : ScreenState()
}
