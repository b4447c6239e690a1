/*
 * List interface in which each change operation returns a PersistentList instead of Unit or
 * Boolean. It also offers a builder from kotlinx.collections.immutable for grouped edits.
 */
package persistentlist

import kotlinx.collections.immutable.PersistentList as ImmutablePersistentList

interface PersistentList<E> : List<E> {
    fun add(element: E): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    /**
     * Removes every element the predicate accepts.
     */
    fun removeAll(predicate: (E) -> Boolean): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun builder(): ImmutablePersistentList.Builder<E>
}
