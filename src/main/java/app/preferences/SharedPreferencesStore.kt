/*
 * Maps each Preferences call directly onto shared preferences under the key's name. Writes use
 * apply, which updates memory at once and saves to disk in the background.
 */
package app.preferences

import android.content.SharedPreferences

/** [Preferences] kept in the app's shared preferences, each value under its key's name. */
class SharedPreferencesStore(private val preferences: SharedPreferences) : Preferences {
    /**
     * A missing entry reads as null.
     */
    override suspend fun getString(key: ContactFilterKey): String? = preferences.getString(key.name, null)

    override suspend fun getBoolean(key: ContactFilterKey, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key.name, defaultValue)

    override suspend fun putString(key: ContactFilterKey, value: String) {
        preferences.edit().putString(key.name, value).apply()
    }

    override suspend fun putBoolean(key: ContactFilterKey, value: Boolean) {
        preferences.edit().putBoolean(key.name, value).apply()
    }
}
