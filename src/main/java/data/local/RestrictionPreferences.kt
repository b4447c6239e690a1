/*
 * Pairs a SharedPreferences instance with an AppContextHolder and defines no methods.
 */
package data.local

import android.content.SharedPreferences

class RestrictionPreferences(
  val preferences: SharedPreferences,
  val restrictionsDataSource: AppContextHolder,
)
