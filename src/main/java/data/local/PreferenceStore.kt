package data.local

import android.content.SharedPreferences

/**
 * @property preferences Preferences の保存場所を抽象化する
 */
class PreferenceStore(
    val preferences: SharedPreferences,
) {
    /** The signed-in user's own phone number, when one is stored. */
    fun getMyPhoneNumber(): String? = preferences.getString("key.my.phone.number", null)
}
