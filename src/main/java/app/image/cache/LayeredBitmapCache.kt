package app.image.cache

import app.image.util.copyMap

/**
 * A bitmap cache backed by two layers: lookups try [first] before [second],
 * new entries go to [first].
 */
internal class LayeredBitmapCache(
        private val first: AlsoCachesAffectedDays,
        private val second: DiskBitmapCache
) : BitmapCache {
    /**
     * If both layers hold the key, the first layer's value wins.
     */
    override fun get(key: BitmapCache.CacheKey) = first.get(key) ?: second.get(key)

    /**
     * This class never writes to second directly. Entries reach it only through whatever first
     * passes on.
     */
    override fun put(key: BitmapCache.CacheKey, value: BitmapCache.CacheValue) {
        // Only the first layer takes new entries, together with copies of the extras.
        val copyKey = key.copy(extras = copyMap(key.extras))
        first.put(copyKey, value.bitmap, copyMap(value.extras))
    }

    /**
     * Both layers get the same trim level.
     */
    override fun trimMemory(level: Int) {
        first.trimMemory(level)
        second.trimMemory(level)
    }
}
