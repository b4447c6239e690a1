/*
 * Wraps one SharedPreferences so it travels as a single value.
 */
package data.local

import android.content.SharedPreferences

class PreferencesHolder(
    val preferences: SharedPreferences
)
