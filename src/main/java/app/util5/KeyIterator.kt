package app.util5

import android.util.LongSparseArray

/**
 * Read-only iterator over the keys of a [LongSparseArray].
 */
class KeyIterator(val array: LongSparseArray<Any>) : Iterator<Long> {
    var position = 0
    fun nextLong(): Long = (position++).let { array.keyAt(it) }
    /**
     * Reads size() on every call, so the bound follows changes to the array.
     */
    override fun hasNext(): Boolean = position < array.size()
    override fun next(): Long = nextLong()
}
