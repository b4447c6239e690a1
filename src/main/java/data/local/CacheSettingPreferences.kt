/*
 * Keeps the cache choice as a stored "use cache" flag, the inverse of CacheSetting.forbidCache.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.entity.CacheSetting

class CacheSettingPreferences(
    val preferences: SharedPreferences
) {

    companion object {
        private const val KEY_USE_CACHE = "key.cache.setting.use.cache"
    }

    /**
     * With no stored value the default true means forbidCache is false.
     */
    fun loadCacheSetting() = CacheSetting(
        forbidCache = !preferences.getBoolean(KEY_USE_CACHE, true)
    )

    fun updateCacheSetting(forbidCache: Boolean) {
        preferences.edit().putBoolean(KEY_USE_CACHE, !forbidCache).apply()
    }
}
