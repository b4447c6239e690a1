package app.location

import android.content.SharedPreferences

fun SharedPreferences.getBooleanPref(key: String?): Boolean {
    // A missing key reads as false.
    return getBoolean(key, false)
}

fun SharedPreferences.getStringPref(key: String?): String? {
    return getString(key, null)
}

fun SharedPreferences.getStringPrefOrDefault(key: String?, defaultValue: String?): String? {
    // The elvis returns defaultValue even if getString yields null.
    return getString(key, defaultValue) ?: defaultValue
}

fun SharedPreferences.putBooleanPref(key: String?, value: Boolean) {
    // apply updates memory at once and writes to disk asynchronously.
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.putIntPref(key: String?, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.putStringPref(key: String, value: String?) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.removePref(key: String?) {
    edit().remove(key).apply()
}
