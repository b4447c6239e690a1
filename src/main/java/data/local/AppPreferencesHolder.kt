/*
 * Holds one SharedPreferences instance for other code to reach.
 */
package data.local

import android.content.SharedPreferences

class AppPreferencesHolder(
    val sharedPreferences: SharedPreferences,
)
