package tutorial

import android.content.Context
import android.content.SharedPreferences

/**
 * Remembers which one-time tutorials have been run on this device.
 */
class TutorialManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("tutorial", Context.MODE_PRIVATE)

    enum class Type(val key: String) {
        CAMERA("key.tutorial.camera.executed"),
        DIGITIZE("key.tutorial.digitize.executed"),
    }

    /**
     * Whether the tutorial had run before this call. The first call answers false and records the
     * tutorial as run, so the caller shows it once and finds it executed when it asks again.
     */
    fun executedTutorial(type: Type): Boolean {
        val executed = preferences.getBoolean(type.key, false)
        if (!executed) {
            preferences.edit().putBoolean(type.key, true).apply()
        }
        return executed
    }
}
