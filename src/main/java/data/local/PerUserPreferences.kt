/*
 * Wraps a SharedPreferences instance and hands it back unchanged through prefs.
 */
package data.local

import android.content.SharedPreferences

class PerUserPreferences(private val perSameUserPref: SharedPreferences) {
    val prefs: SharedPreferences get() = perSameUserPref
}
