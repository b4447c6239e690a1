/*
 * Checks that the application's Coil image loader is AppImageLoader, and how FetchStrategy sets
 * cache keys and policies on an ImageRequest.Builder. A TelvaVia image request derives its
 * CacheMode from its strategy. A Cached strategy consults CacheSettingPreferences whenever applyTo
 * runs, and NoCache turns both caches off. The default shared preferences are cleared before each
 * test so that a forbid-cache setting cannot carry over.
 */
package app.image

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheEntry
import app.telvavia.cache.ImageRequest as TelvaViaImageRequest
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.welrerio.domain.constant.TelvaViaImageSize
import data.local.CacheSettingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The app's Coil loader that the Compose card images require, and how a card request uses the caches. */
@RunWith(RobolectricTestRunner::class)
class AppImageLoaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Before
    fun clearCacheSetting() {
        // commit rather than apply, so the clear has been written before the test reads the
        // setting.
        preferences.edit().clear().commit()
    }

    @Test
    fun theApplicationInstallsTheAppLoaderAndItFillsTheCardImagePath() {
        // The cast fails unless the application installed AppImageLoader as Coil's loader.
        val loader = context.imageLoader as AppImageLoader
        // buildUrl fills the {id} placeholder from the pair. Only the suffix is checked, leaving
        // the base URL out of the assertion.
        val url = loader.buildUrl("bizCards/{id}/image", "id" to "card-7")
        assertTrue(url, url.endsWith("bizCards/card-7/image"))
    }

    @Test
    fun aCardUpdatedLaterIsKeptUnderItsNewVersionAndTheSettingCanForbidCaching() {
        val repository = CacheSettingPreferences(preferences)
        val request = TelvaViaImageRequest(
            telvaViaId = "card-7",
            size = TelvaViaImageSize.M,
            cacheUsingStrategy = TelvaViaImageRequest.CacheUsingStrategy.LastUpdatedStrategy(Date(1000L)),
        )
        // A LastUpdatedStrategy yields CacheMode.WithETag; the cast fails for any other mode.
        val eTag = (request.cacheMode as TelvaViaImageRequest.CacheMode.WithETag).eTag
        val strategy = FetchStrategy.Cached(repository, CacheEntry("path?size=M", eTag))

        val cached = strategy.applyTo(ImageRequest.Builder(context).data("path?size=M")).build()
        // Date(1000L) shows up as the 1000 after '#'. The update time is thus part of both the
        // memory and the disk key, and a card updated later gets new keys.
        assertEquals("path?size=M#1000", cached.memoryCacheKey?.key)
        assertEquals("path?size=M#1000", cached.diskCacheKey)
        assertEquals(CachePolicy.ENABLED, cached.diskCachePolicy)

        // The same strategy object is reused after the setting changes, so applyTo must read the
        // preference on each call rather than once when the strategy was built.
        repository.updateCacheSetting(forbidCache = true)
        val forbidden = strategy.applyTo(ImageRequest.Builder(context).data("path?size=M")).build()
        assertEquals(CachePolicy.DISABLED, forbidden.memoryCachePolicy)
        assertEquals(CachePolicy.DISABLED, forbidden.diskCachePolicy)
    }

    @Test
    fun aRequestWithTheDefaultStrategyUsesNoCache() {
        val request = TelvaViaImageRequest("card-7", TelvaViaImageSize.S)
        // A request given only an id and a size falls back to CacheMode.None, which goes with
        // FetchStrategy.NoCache.
        assertEquals(TelvaViaImageRequest.CacheMode.None, request.cacheMode)
        val built = FetchStrategy.NoCache.applyTo(ImageRequest.Builder(context).data("x")).build()
        assertEquals(CachePolicy.DISABLED, built.memoryCachePolicy)
        assertEquals(CachePolicy.DISABLED, built.diskCachePolicy)
    }
}
