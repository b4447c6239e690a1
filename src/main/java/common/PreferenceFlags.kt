package common

import android.content.SharedPreferences

// The screens' one-off flags (a tutorial or balloon already shown), false until set.

fun SharedPreferences.readFlag(key: String): Boolean = getBoolean(key, false)

fun SharedPreferences.getBooleanValue(key: String): Boolean = getBoolean(key, false)

fun SharedPreferences.putBooleanValue(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
