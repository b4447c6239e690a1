package data.local

import android.content.SharedPreferences
import app.location.PreferenceHelper
import search.CompanyQuery

/**
 * ビジネスカード検索で最後に選択されたタブの [CompanyQuery] の保存
 */
class SaveSelectedTabSearchScopeCoroutine(
    private val dataSource: PerUserPreferences,
    private val scope: CompanyQuery,
) {
    /**
     * Stores the enum name and returns the same preferences. Renaming a CompanyQuery constant
     * orphans saved values.
     */
    suspend operator fun invoke(): SharedPreferences =
        dataSource.prefs.apply {
            PreferenceHelper.writeString(this, "KEY_LAST_SELECTED_TAB_TELVAVIA_SEARCH_SCOPE", scope.name)
        }
}
