package util

import android.content.SharedPreferences

// Single-value SharedPreferences reads and writes; each write is applied at once (apply).

fun SharedPreferences.getString(key: String): String? = getString(key, null)

fun SharedPreferences.getBoolean(key: String): Boolean = getBoolean(key, false)

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()
