package app.image.cache

import android.graphics.Bitmap
import app.image.util.bitmapByteSize

/**
 * A cache layer which keeps no [Bitmap]s itself but passes every entry
 * straight to the [delegate].
 */
internal class BitmapSizeCache(private val delegate: DiskBitmapCache) : AlsoCachesAffectedDays {
    override fun trimMemory(level: Int) = Unit

    /**
     * This always returns null, so LayeredBitmapCache lookups fall through to its second layer.
     */
    override fun get(key: BitmapCache.CacheKey) = null

    override fun put(key: BitmapCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        // The delegate needs the byte size along with the bitmap.
        val size = bitmapByteSize(bitmap)
        delegate.put(key, bitmap, extras, size)
    }
}
