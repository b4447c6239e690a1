package preference

import android.content.SharedPreferences

/**
 * The value stored under key, of whatever type it was written with, or null when none is stored.
 */
fun getValueOrNull(preferences: SharedPreferences, key: String): Any? = preferences.all[key]
