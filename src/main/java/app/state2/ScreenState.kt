package app.state2

/**
 * How the passcode screen that stood in front of a job ended; the screens waiting behind it
 * (web link, call, the passcode lock monitor) go on in every case.
 */
sealed class ScreenState {
    object Loading : ScreenState()

    object Success : ScreenState()

    object Failure : ScreenState()
}
