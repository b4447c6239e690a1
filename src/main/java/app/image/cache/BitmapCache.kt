package app.image.cache

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A cache represents a map from [CacheKey] to [CacheValue].
 * Constraints, implementations and expiration policies are not constrained by the interface.
 */
interface BitmapCache {
    /**
     * Get a cache entry.
     */
    fun get(key: CacheKey): CacheValue?

    /**
     * Add a new cache entry.
     */
    fun put(key: CacheKey, value: CacheValue)

    /**
     * Trim entries according to memory pressure.
     */
    fun trimMemory(level: Int)

    /**
     * Cache keys. Used when storing and retrieving cache entries.
     *
     * @param key the primary key
     * @param extras supplementary information
     */
    @Parcelize
    data class CacheKey(val key: String, val extras: Map<String, String> = emptyMap()) : Parcelable

    /**
     * Cache values.
     *
     * @param bitmap decoded bitmap data
     * @param extras supplementary information stored along with the bitmap
     */
    data class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>)
}
