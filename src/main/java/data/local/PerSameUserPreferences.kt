/*
 * Holds a SharedPreferences instance and adds no behaviour of its own.
 */
package data.local

import android.content.SharedPreferences

class PerSameUserPreferences(
    val perSameUserPref: SharedPreferences,
) {
}
