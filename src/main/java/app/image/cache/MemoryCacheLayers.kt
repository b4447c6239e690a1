package app.image.cache

import android.graphics.Bitmap

/**
 * The first layer of [LayeredBitmapCache]: holds bitmaps strongly, within its own size rules, and
 * passes what it lets go of to the second layer.
 */
internal interface AlsoCachesAffectedDays {
    fun get(key: BitmapCache.CacheKey): BitmapCache.CacheValue?

    fun put(key: BitmapCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}

/**
 * The second layer of [LayeredBitmapCache]: takes the bitmaps the first layer lets go of, with
 * their byte size.
 */
internal interface DiskBitmapCache {
    fun get(key: BitmapCache.CacheKey): BitmapCache.CacheValue?

    fun put(key: BitmapCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    fun trimMemory(level: Int)
}
