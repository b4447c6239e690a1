package app.image

import app.cache.CacheEntry
import coil.request.CachePolicy
import coil.request.ImageRequest
import data.local.CacheSettingPreferences

/**
 * How a Coil card image request uses the caches; the Coil form of CacheStrategy on the Glide path.
 */
sealed class FetchStrategy {
    abstract fun applyTo(builder: ImageRequest.Builder): ImageRequest.Builder

    /**
     * Keeps the image under its path and version (entry.entry, entry.key), so a new version is
     * fetched again; the stored setting can forbid both caches, as SettingCacheStrategy does.
     */
    class Cached(
        val repository: CacheSettingPreferences,
        val entry: CacheEntry,
    ) : FetchStrategy() {
        override fun applyTo(builder: ImageRequest.Builder): ImageRequest.Builder {
            val key = "${entry.entry}#${entry.key}"
            val policy = if (repository.loadCacheSetting().forbidCache) CachePolicy.DISABLED else CachePolicy.ENABLED
            return builder
                .memoryCacheKey(key)
                .diskCacheKey(key)
                .memoryCachePolicy(policy)
                .diskCachePolicy(policy)
        }
    }

    /** Skips both caches, as SkipMemoryCacheStrategy does. */
    object NoCache : FetchStrategy() {
        override fun applyTo(builder: ImageRequest.Builder): ImageRequest.Builder =
            builder
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
    }
}
