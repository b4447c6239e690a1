package data.local

import android.content.SharedPreferences

/**
 * The device id issued by a two-factor sign-in. While one is stored, password sign-ins send it so
 * that the second factor is not asked again on this device.
 */
class OneTimePasswordDeviceIdLocalDataSource(
    private val preferences: SharedPreferences,
) {
    fun load(): String? = preferences.getString(KEY, null)

    fun save(deviceId: String) {
        preferences.edit().putString(KEY, deviceId).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY).apply()
    }

    companion object {
        private const val KEY = "key.one.time.password.device.id"
    }
}
