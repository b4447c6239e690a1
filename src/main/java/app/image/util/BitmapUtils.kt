package app.image.util

import android.graphics.Bitmap

/**
 * The bytes the bitmap's pixels take in memory. A recycled bitmap counts as 0.
 */
fun bitmapByteSize(bitmap: Bitmap): Int =
    if (bitmap.isRecycled) 0 else bitmap.allocationByteCount

/**
 * A copy of [map] that later changes to the original do not reach.
 */
fun <K, V> copyMap(map: Map<K, V>): Map<K, V> = when (map.size) {
    0 -> emptyMap()
    else -> LinkedHashMap(map)
}
