package app.handlers

import com.welrerio.WelrerioApplication

/** The app-wide passcode lock, as the application starts it and the screens ask it. */
interface PasscodeLock {
    /** Whether the passcode was entered since the app last came to the foreground. */
    val isUnlocked: Boolean

    /** Whether the passcode still has to be entered before the app's screens may be used. */
    fun isLocked(): Boolean = !isUnlocked

    /** Starts watching the process and its activities. */
    fun register(application: WelrerioApplication)
}
