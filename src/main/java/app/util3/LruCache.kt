/*
 * A LinkedHashMap in access order that loads missing values on demand and calls onEvict on entries
 * it drops once size exceeds maxSize.
 */
package app.util3

import java.util.LinkedHashMap

class LruCache<K, V>(
    val loader: (K) -> V,
    val onEvict: (V) -> Unit,
    val maxSize: Int
) : LinkedHashMap<K, V>(10, 0.75f, true) {

    override fun get(key: K): V {
        val cached: V
        // A max size of 0 disables caching.
        if (maxSize == 0) {
            cached = loader.invoke(key)
        } else {
            // The loader runs while the lock is held, so concurrent gets wait behind a slow load.
            // Inherited methods such as put do not take this lock. A stored null counts as missing
            // and is loaded again.
            cached = synchronized(this) {
                val existing = super.get(key)
                if (existing != null) {
                    return existing
                }
                val newValue = loader.invoke(key)
                put(key, newValue)
                newValue
            }
        }
        return cached
    }

    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
        // LinkedHashMap calls this after each insertion. With maxSize 2, a third put makes size 3,
        // so the least recently used entry is passed to onEvict and removed.
        val evict = size > maxSize
        if (evict) {
            onEvict(eldest.value)
        }
        return evict
    }
}
