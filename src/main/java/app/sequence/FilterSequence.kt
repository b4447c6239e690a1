/*
 * Wraps a sequence and yields its items only up to the first item that fails the predicate. Each
 * iterator reads at most one item ahead and caches it. A three-valued state lets hasNext and next
 * be called in any order without consuming extra items from the source.
 */
package app.sequence

class FilterSequence<T : Any>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilterIterator()

    inner class FilterIterator : Iterator<T> {
        private val iterator = sequence.iterator()
        // -1: not calculated
        // 1 : has next item
        // 0 : reach to the end
        private var state = -1
        private var nextItem: T? = null

        private fun moveToNext() {
            // The sequence ends at the first item that fails the predicate
            if (iterator.hasNext()) {
                iterator.next()
                    .let { item ->
                        if (predicate(item)) {
                            state = 1
                            nextItem = item
                            return
                        }
                    }
            }
            // This is reached both when the source runs out and when an item fails the predicate;
            // a state of 0 stops later calls from reading the source again.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) {
                moveToNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state == -1) {
                moveToNext()
            }
            return if (state == 0) {
                throw NoSuchElementException()
            } else {
                val result = nextItem
                nextItem = null
                // Resetting to -1 delays reading the next item until it is asked for. For example,
                // with source 1, 2, 5 and predicate less than 3, the third hasNext reads 5 and
                // returns false.
                state = -1
                result as T
            }
        }
    }
}
