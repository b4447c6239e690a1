/*
 * Holds a SharedPreferences instance and has no behavior of its own.
 */
package data.local

import android.content.SharedPreferences

class PreferencesStore(
    val preferences: SharedPreferences
)
