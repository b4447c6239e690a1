/*
 * Sets Coil cache policies and keys on an ImageRequest builder: CacheSettingOptions follows the
 * stored forbidCache flag and uses the provider's key for both caches when caching is allowed,
 * while DisabledCacheOptions turns both caches off.
 */
package app.image

import app.image.cachekey.CacheKeyProvider
import com.welrerio.domain.entity.CacheSetting
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest

abstract class RequestOptionsTransform {
    abstract fun applyTo(options: ImageRequest.Builder): ImageRequest.Builder

    class CacheSettingOptions(
        val setting: CacheSetting,
        val urlProvider: CacheKeyProvider
    ) : RequestOptionsTransform() {
        override fun applyTo(options: ImageRequest.Builder): ImageRequest.Builder {
            // A forbidden cache leaves the cache keys as they were.
            if (setting.forbidCache) {
                options.memoryCachePolicy(CachePolicy.DISABLED)
                options.diskCachePolicy(CachePolicy.DISABLED)
            } else {
                // cacheKey() is called once for each cache; a null result leaves Coil to compute
                // its own key.
                options.memoryCacheKey(urlProvider.cacheKey()?.let { MemoryCache.Key(it) })
                options.diskCacheKey(urlProvider.cacheKey())
                options.memoryCachePolicy(CachePolicy.ENABLED)
                options.diskCachePolicy(CachePolicy.ENABLED)
            }
            return options
        }
    }

    object DisabledCacheOptions : RequestOptionsTransform() {
        /**
         * apply returns the same builder after both calls, as the other transform does.
         */
        override fun applyTo(options: ImageRequest.Builder): ImageRequest.Builder = options.apply {
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
        }
    }
}
