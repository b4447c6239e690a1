package persistentlist

import listimpl.BasePersistentList
import listimpl.PersistentListBuilder

/**
 * Each modifying call returns a PersistentList instead of the Unit or Boolean of MutableList.
 */
interface PersistentList<E> : List<E> {
    fun add(element: E): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    /**
     * Removes by a BasePersistentList.Predicate, not by a lambda.
     */
    fun removeAll(predicate: BasePersistentList.Predicate): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun builder(): PersistentListBuilder<E>
}
