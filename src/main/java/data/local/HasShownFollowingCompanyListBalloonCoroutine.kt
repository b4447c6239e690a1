/*
 * Reads the stored flag telling whether the followed-company list balloon was already shown, using
 * the held preferences.
 */
package data.local

import android.content.SharedPreferences
import app.location.PreferenceHelper

/**
 * フォロー企業一覧のバルーンを表示済みか判定。
 */
class HasShownFollowingCompanyListBalloonCoroutine(
    private val dataSource: PreferencesHolder,
) {
    suspend operator fun invoke(): Boolean =
        PreferenceHelper.readBoolean(dataSource.preferences as SharedPreferences, "KEY_HAS_SHOWN_FOLLOWING_COMPANY_LIST_BALLOON")
}
