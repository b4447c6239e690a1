/*
 * Keeps an insertion-ordered set on top of the map field, which maps each element to a node
 * holding its previous and next element. first and last hold the two ends of the chain, and b_2.a
 * marks a missing neighbour. add and H never change the current instance; they return a new set
 * built from the results of map.b. Iteration starts at first and follows the next links.
 */
package app.persistent

import a2.d_2
import c2.b_2
import y1.c_2

class PersistentHashSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: d_2<E, PersistentSetNode>,
) : AbstractSet<E>(), c_2<E> {

    companion object {
        @JvmField
        val EMPTY = PersistentHashSet<Any?>(b_2.a, b_2.a, d_2.c)
    }

    override val size: Int
        get() = map.size

    override fun contains(element: E) = map.containsKey(element)

    override fun add(element: E): PersistentHashSet<E> {
        // A duplicate returns the same instance, so the element keeps its original position in the
        // order.
        if (map.containsKey(element)) return this
        return when {
            // The first element gets a node with default links and becomes both first and last.
            isEmpty() -> {
                val newMap = map.b(element, PersistentSetNode())
                PersistentHashSet(element, element, newMap)
            }
            else -> {
                // `!!` relies on last being a key whenever the set is non-empty. For example,
                // adding C to A,B rewrites B as (A, C), stores C as (B, b_2.a) and leaves first as
                // A.
                val lastNode = map[last as E]!!
                val newMap = map
                    .b(last, PersistentSetNode(lastNode.prev, element))
                    .b(element, PersistentSetNode(last, b_2.a))
                PersistentHashSet(first, element, newMap)
            }
        }
    }

    // Removes the element and relinks its neighbours in insertion order.
    override fun H(element: E): PersistentHashSet<E> {
        // Removing an absent element returns this unchanged.
        val oldNode = map[element] ?: return this
        val elementHash = element.hashCode()
        val oldMap = map
        val newHashMapRoot = oldMap.a.v(elementHash, element, 0)
        // If the root is unchanged, map is kept. A null root selects d_2.c, and any other root is
        // wrapped with a size one smaller.
        var newMap = if (oldMap.a !== newHashMapRoot) {
            if (newHashMapRoot == null) {
                d_2.c
            } else {
                d_2(newHashMapRoot, oldMap.size - 1)
            }
        } else {
            map
        }

        val oldPrev = oldNode.prev
        val oldNext = oldNode.next

        // Each neighbour is relinked across the gap. For example, removing B from A,B,C yields
        // A(b_2.a, C) and C(A, b_2.a).
        if (oldPrev !== b_2.a) {
            val oldPrevNode = newMap[oldPrev as E]!!
            newMap = newMap.b(oldPrev, PersistentSetNode(oldPrevNode.prev, oldNext))
        }
        if (oldNext !== b_2.a) {
            val oldNextNode = newMap[oldNext as E]!!
            newMap = newMap.b(oldNext, PersistentSetNode(oldPrev, oldNextNode.next))
        }

        // Removing first promotes its next element, and removing last promotes its previous one.
        // Removing the only element leaves both ends as b_2.a.
        val newFirst = if (oldPrev === b_2.a) oldNext else first
        val newLast = if (oldNext === b_2.a) oldPrev else last

        return PersistentHashSet(newFirst, newLast, newMap)
    }

    override fun iterator(): Iterator<E> {
        return PersistentHashSetIterator<E>(first, map)
    }
}
