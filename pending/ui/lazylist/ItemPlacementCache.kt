/*
 * Holds a start index and an end index, plus an IndexRangeState seeded from the start size;
 * setIndices checks that the start is non-negative, then writes the start, the range and the end
 * in that order.
 */
package ui.lazylist

import app.util4.ComposeUtils
import lazylayout.IndexRangeState

/** Tracks the current start and end index as observable state. */
class ItemPlacementCache(startSize: Int, endSize: Int) {
    val startIndexes = ComposeUtils.createOwner(startSize)
    val endIndexes = ComposeUtils.createOwner(endSize)
    val sizes = IndexRangeState(startSize)
    var hasPinned = false
    var lastKey: Any? = null

    fun setIndices(startIndex: Int, endIndex: Int) {
        require(startIndex >= 0) { "Index should be non-negative ($startIndex)" }
        startIndexes.setValue(startIndex)
        sizes.update(startIndex)
        endIndexes.setValue(endIndex)
    }
}
