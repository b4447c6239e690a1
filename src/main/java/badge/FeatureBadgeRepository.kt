package badge

import android.content.SharedPreferences

/**
 * Remembers which new features the user has looked at, so their "new" badge goes away. A feature
 * counts as unchecked until [check] stores it.
 */
class FeatureBadgeRepository(private val preferences: SharedPreferences) {

    enum class Feature {
        INVITATION,
    }

    fun isChecked(feature: Feature): Boolean = preferences.getBoolean(key(feature), false)

    fun check(feature: Feature) {
        preferences.edit().putBoolean(key(feature), true).apply()
    }

    private fun key(feature: Feature) = "key.feature.badge.checked.${feature.name}"
}
