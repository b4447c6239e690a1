/*
 * Walks the element chain from a given start, stopping after map.size elements. A failed node
 * lookup means an element's hash changed after insertion, which is reported as
 * ConcurrentModificationException.
 */
package app.persistent

import java.util.ConcurrentModificationException

class PersistentHashSetIterator<E>(
    private var next: Any?,
    private val map: Map<E, PersistentSetNode>,
) : Iterator<E> {

    private var position = 0

    override fun hasNext(): Boolean = position < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val result = next
        position++

        val nextNode = map[result as E]
        if (nextNode == null) {
            throw ConcurrentModificationException(
                "Hash code of an element ($result) has changed after it was added to the persistent set.")
        } else {
            next = nextNode.next
        }
        return result
    }
}
