/*
 * Wraps a single SharedPreferences instance as a property, with no methods.
 */
package data.local

import android.content.SharedPreferences

class SharedPreferencesHolder(
  val preferences: SharedPreferences,
)
