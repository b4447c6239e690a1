package data.local

import android.content.SharedPreferences

/**
 * SharedPreferences.
 * @param preference 対象
 */
class SharedPreferenceHolder constructor(
    val preference: SharedPreferences
)
