/*
 * Reads from the given SharedPreferences whether the contact setting is enabled, using the key
 * held in the companion object.
 */
package data.local

import android.content.SharedPreferences

/**
 * コンタクト設定.
 * @param preference SharedPreferences
 */
class ContactSettingStore constructor(
    val preference: SharedPreferences
) {
    /**
     * SharedPreference: コンタクト設定の有効化を取得.
     * @return Boolean コンタクト設定の有効化
     */
    fun isContactSettingEnabled(): Boolean {
        // A missing key counts as enabled.
        return preference.getBoolean(KEY_CONTACT_SETTING_ENABLED, true)
    }

    companion object {
        // コンタクト設定の有効化
        internal const val KEY_CONTACT_SETTING_ENABLED = "KEY_CONTACT_SETTING_ENABLED"
    }
}
