package app.handlers

import com.welrerio.WelrerioApplication

/** The app-wide passcode lock, as the application starts it and the screens ask it. */
interface Callback {
    /** Whether the passcode was entered since the app last came to the foreground. */
    val isUnlocked: Boolean

    /** Starts watching the process and its activities. */
    fun register(application: WelrerioApplication)
}
