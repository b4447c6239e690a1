/*
 * Holds a SharedPreferences instance and declares no behaviour of its own.
 */
package data.local

import android.content.SharedPreferences

class PrefixSettingLocalDataSource(
  val preferences: SharedPreferences,
)
