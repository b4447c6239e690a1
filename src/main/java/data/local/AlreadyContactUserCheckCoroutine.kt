/*
 * Reads a stored boolean from the preferences held by PreferencesHolder, telling whether the user
 * already made an inquiry.
 */
package data.local

import android.content.SharedPreferences
import app.location.PreferenceHelper

/**
 * フォロー企業一覧の利用前に、すでにお問い合わせをしたユーザーであるかのチェック。
 */
class AlreadyContactUserCheckCoroutine(
    private val dataSource: PreferencesHolder,
) {

    suspend operator fun invoke(): Boolean =
        PreferenceHelper.readBoolean(dataSource.preferences as SharedPreferences, "KEY_IS_ALREADY_CONTACT_USER_BEFORE_FOLLOWING_COMPANY_LIST")
}
