package data.local

import android.content.SharedPreferences

/**
 * Wraps the SharedPreferences instance passed in as perSameUserPref.
 */
internal class PerUserPreferences(private val perSameUserPref: SharedPreferences)
