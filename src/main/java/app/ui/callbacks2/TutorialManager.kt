/*
 * Stores one boolean per tutorial in a private preferences file, keyed by the enum's key.
 */
package app.ui.callbacks2

import android.content.Context

/**
 * Records which start-screen tutorials the user has completed on this device.
 */
class TutorialManager(context: Context) {

    private val preferences = context.getSharedPreferences("tutorial.start.screen", Context.MODE_PRIVATE)

    enum class TutorialStartScreen(val key: String) {
        SCAN_FOR_TREES("key.tutorial.scan.for.trees.completed"),
    }

    /**
     * apply writes to disk in the background, but the in-memory value changes at once, so
     * isCompleted returns true straight away.
     */
    fun complete(screen: TutorialStartScreen) {
        preferences.edit().putBoolean(screen.key, true).apply()
    }

    /**
     * A key that was never written reads as false.
     */
    fun isCompleted(screen: TutorialStartScreen): Boolean = preferences.getBoolean(screen.key, false)
}
