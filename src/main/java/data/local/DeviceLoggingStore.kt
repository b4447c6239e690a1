/*
 * Reads the device logging id from the supplied preferences, using an empty string as the default.
 */
package data.local

import android.content.SharedPreferences
import app.location.PreferenceHelper

class DeviceLoggingStore(val appPreferences: SharedPreferences) {

  fun getDeviceLoggingId(): String = PreferenceHelper.getStringPrefOrDefault(appPreferences, "key.device.logging.id", "")
}
