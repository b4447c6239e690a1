/*
 * Checks two things about the cache setting: it starts as allowed, and once forbidden it is
 * written to shared preferences. A fresh CacheSettingPreferences then reads it back as forbidden,
 * so the value does not depend on the instance that wrote it.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheSettingPreferencesTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("cache-setting-test", Context.MODE_PRIVATE)

    @Test
    fun cachingIsAllowedUntilTheCompanyForbidsIt() {
        val store = CacheSettingPreferences(preferences)
        // With nothing stored yet, the setting reads as not forbidden.
        assertEquals(false, store.loadCacheSetting().forbidCache)

        store.updateCacheSetting(forbidCache = true)

        // stored as "use cache" = false, read back by a new store as forbidden
        assertEquals(false, preferences.getBoolean("key.cache.setting.use.cache", true))
        assertEquals(true, CacheSettingPreferences(preferences).loadCacheSetting().forbidCache)
    }
}
