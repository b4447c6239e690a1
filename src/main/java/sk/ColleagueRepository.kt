package sk

import android.content.SharedPreferences
import api.UserApi
import app.navigation2.PageNumber
import com.welrerio.domain.entity.SynchronizedUserList
import data.local.CacheSettingPreferences

/**
 * The colleague sync's server pages (users/sync) and the page it reached, kept so that an
 * interrupted sync resumes there; also hands the sync the cache setting it compares and stores.
 */
class ColleagueRepository(
    private val userApi: UserApi,
    val cacheSettingPreferences: CacheSettingPreferences,
    private val preferences: SharedPreferences,
) {
    suspend fun fetchColleagues(page: PageNumber): SynchronizedUserList = userApi.syncUsers(page.number)

    fun cacheFetchSyncPageNumber(page: PageNumber) {
        preferences.edit().putInt(KEY_SYNC_PAGE, page.number).apply()
    }

    fun cachedFetchSyncPageNumber(): PageNumber = PageNumber(preferences.getInt(KEY_SYNC_PAGE, 1))

    private companion object {
        const val KEY_SYNC_PAGE = "KEY_COLLEAGUE_SYNC_PAGE"
    }
}
