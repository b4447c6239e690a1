/*
 * Holds one SharedPreferences instance so it can be passed as a single dependency.
 */
package data.local

import android.content.SharedPreferences

class PreferencesHolder2(
    val preferences: SharedPreferences,
)
