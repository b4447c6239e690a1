/*
 * Holds bitmaps in a least-recently-used map whose budget counts bytes, not entries. Every entry
 * that leaves memory goes to the DiskBitmapCache delegate, whether it is evicted, replaced,
 * removed or too large. Reads check memory only, and trimMemory shrinks the map by pressure level.
 */
package app.image.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.collection.LruCache
import app.image.util.bitmapByteSize

/**
 * Cache bitmaps in memory as long as [maxSize] is not exceeded. Removed items
 * go to the [delegate].
 *
 * The current eviction strategy is least recent usage.
 */
internal class SizeLimitedBitmapCache(maxSize: Int, private val delegate: DiskBitmapCache) : AlsoCachesAffectedDays {
    private val lru = object : LruCache<BitmapCache.CacheKey, CacheEntry>(maxSize) {
        override fun entryRemoved(
                evicted: Boolean,
                key: BitmapCache.CacheKey,
                oldValue: CacheEntry,
                newValue: CacheEntry?
        ) {
            // LruCache calls this on eviction, on explicit remove and on replacement by put, so an
            // overwritten bitmap also reaches the delegate.
            delegate.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }

        // Weighs entries in bytes, so maxSize is a byte budget.
        override fun sizeOf(key: BitmapCache.CacheKey, value: CacheEntry) = value.size
    }

    override fun get(key: BitmapCache.CacheKey) = lru[key]?.run {
        BitmapCache.CacheValue(bitmap, extras)
    }

    override fun put(key: BitmapCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmapByteSize(bitmap)

        // A bitmap bigger than the whole budget would evict everything, so it goes straight to the
        // delegate.
        if (size <= lru.maxSize()) {
            lru.put(key, CacheEntry(bitmap, extras, size))
        } else {
            // Drops any older entry under this key, so get never returns it instead of the newer
            // bitmap.
            lru.remove(key)
            delegate.put(key, bitmap, extras, size)
        }
    }

    override fun trimMemory(level: Int) {
        if (level >= TRIM_MEMORY_BACKGROUND) {
            // A target of -1 evicts every entry, and each one is handed to the delegate.
            lru.trimToSize(-1)
        } else if (level in TRIM_MEMORY_RUNNING_LOW until TRIM_MEMORY_UI_HIDDEN) {
            // Only RUNNING_LOW up to but not including UI_HIDDEN halves the contents, so 8 MB held
            // falls to at most 4 MB. Lower levels and UI_HIDDEN leave the cache alone.
            lru.trimToSize(lru.size() / 2)
        }
    }

    private class CacheEntry(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
}
