/*
 * Wraps one SharedPreferences instance, exposing it unchanged as the public appPreferences
 * property.
 */
package data.local

import android.content.SharedPreferences

class AppPreferences(val appPreferences: SharedPreferences)
