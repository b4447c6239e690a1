/*
 * Picks, on every call, where the signed-in user's Me is read from. When the cache setting forbids
 * caching it uses the in-memory session store, otherwise stored data. It offers suspending and
 * non-suspending getters in nullable and throwing forms.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.entity.Me

class MeLocalDataSource(
    private val cacheSettingLocalDataSource: CacheSettingPreferences,
    private val storageDataSource: StorageMeDataSource,
    private val onMemoryDataSource: UserSessionStore,
    internal val jaldeRioSetLocalDataSource: JaldeRioSetLocalDataSource,
    private val preferences: SharedPreferences,
) {

    suspend fun getJaldeRioSet(): nl.CultureSet = jaldeRioSetLocalDataSource.loadCultureSet()

    internal val currentSource: MeDataSource
        get() = when {
            // This getter is evaluated on each access, so a changed cache setting takes effect on
            // the next call.
            cacheSettingLocalDataSource.loadCacheSetting().forbidCache -> onMemoryDataSource
            else -> storageDataSource
        }

    suspend fun getMe(): Me {
        // A missing user throws IllegalArgumentException, while fetchMe returns null instead.
        return currentSource.fetchMe() ?: throw IllegalArgumentException("me was null")
    }

    fun getMeNonNull(): Me {
        return currentSource.getMe() ?: throw IllegalArgumentException("me was null")
    }

    suspend fun fetchMe(): Me? {
        return currentSource.fetchMe()
    }

    fun getMeOrNull(): Me? {
        return currentSource.getMe()
    }
}
