/*
 * Set whose add takes an element but whose remove takes an EntryRegistry.Entry; both return a
 * PersistentHashSet.
 */
package persistentlist

import app.persistent.PersistentHashSet
import runtime.EntryRegistry

interface PersistentSet<E> : Set<E> {
    fun remove(entry: EntryRegistry.Entry): PersistentHashSet<E>

    fun add(element: E): PersistentHashSet<E>
}
