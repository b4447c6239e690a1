package data.local

import android.content.SharedPreferences

/**
 * The signed-in user's company follow data kept on the device: what was followed and whether the
 * follow coach mark is still to be shown.
 */
class CompanyFollowLocalDataSource(
    private val preferences: SharedPreferences,
) {
    fun clear() {
        preferences.edit().clear().apply()
    }

    fun clearIsVisibleForCompanyFollowCoachMark() {
        preferences.edit().remove(KEY_IS_VISIBLE_FOR_COMPANY_FOLLOW_COACH_MARK).apply()
    }

    companion object {
        private const val KEY_IS_VISIBLE_FOR_COMPANY_FOLLOW_COACH_MARK = "key.is.visible.for.company.follow.coach.mark"
    }
}
