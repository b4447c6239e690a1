package settings

import android.content.SharedPreferences

/**
 * Boolean flags kept in shared preferences under the caller's key.
 */
object PreferenceFlags {

    /** The stored flag; false when none is stored. */
    @JvmStatic
    fun readFlag(preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, false)

    @JvmStatic
    fun writeFlag(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
