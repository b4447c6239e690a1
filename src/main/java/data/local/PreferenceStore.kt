package data.local

import android.content.SharedPreferences

/**
 * @property preferences Preferences の保存場所を抽象化する
 */
class PreferenceStore(
    val preferences: SharedPreferences,
) {
}
