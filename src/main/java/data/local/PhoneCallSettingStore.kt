/*
 * Writes the phone call enabled flag into the supplied preferences under one fixed key string.
 */
package data.local

import android.content.SharedPreferences
import app.location.PreferenceHelper

class PhoneCallSettingStore(val preferences: SharedPreferences) {

  fun setPhoneCallEnabled(enable: Boolean) {
    PreferenceHelper.putBooleanPref(preferences, "key.phone.call.setting.enabled", enable)
  }
}
