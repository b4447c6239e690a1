/*
 * Provides one-line SharedPreferences reads and writes, both as extension functions and as
 * PreferenceHelper methods that take the preferences explicitly. Booleans read as false when
 * missing, and strings read as null or a given default. Every write opens its own editor and
 * applies it, so separate writes are not batched. Many methods only forward to or repeat another.
 */
package app.location

import android.content.SharedPreferences

/**
 * A missing key reads as false, so an absent key and a stored false look the same; hasValue tells
 * them apart.
 */
fun SharedPreferences.getBooleanPref(key: String?): Boolean {
    return getBoolean(key, false)
}

fun SharedPreferences.getStringPref(key: String?): String? {
    return getString(key, null)
}

fun SharedPreferences.getStringPrefOrDefault(key: String?, defaultValue: String?): String? {
    // With a null defaultValue the result can still be null.
    return getString(key, defaultValue) ?: defaultValue
}

fun SharedPreferences.putBooleanPref(key: String?, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.putIntPref(key: String?, value: Int) {
    edit().putInt(key, value).apply()
}

/**
 * A null value makes the editor remove the key, the same effect as removePref.
 */
fun SharedPreferences.putStringPref(key: String, value: String?) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.removePref(key: String?) {
    edit().remove(key).apply()
}

/**
 * Reads and writes single SharedPreferences values. Each write is applied at once (apply).
 */
object PreferenceHelper {

    fun getString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    /**
     * Returns a non-null String, falling back to defaultValue if getString yields null.
     */
    fun getString(preferences: SharedPreferences, key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun getStringOrNull(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    fun getStringPref(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    fun getStringPrefOrDefault(preferences: SharedPreferences, key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(preferences: SharedPreferences, key: String): Boolean = preferences.getBoolean(key, false)

    fun readBoolean(preferences: SharedPreferences, key: String): Boolean = preferences.getBoolean(key, false)

    /**
     * The only method here that tells a stored value apart from a missing key.
     */
    fun hasValue(preferences: SharedPreferences, key: String): Boolean = preferences.contains(key)

    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun writeString(preferences: SharedPreferences, key: String, value: String?) = putString(preferences, key, value)

    fun putStringPref(preferences: SharedPreferences, key: String, value: String?) = putString(preferences, key, value)

    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) = putBoolean(preferences, key, value)

    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun remove(preferences: SharedPreferences, key: String) {
        preferences.edit().remove(key).apply()
    }

    fun removePref(preferences: SharedPreferences, key: String) = remove(preferences, key)
}
