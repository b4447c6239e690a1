package data.local

import android.content.SharedPreferences

/**
 * The camera's stored settings (both-sides capture and the like), kept in the given preferences.
 */
class CameraSettingsLocalDataSource(
    val preferences: SharedPreferences
)
