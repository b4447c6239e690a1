/*
 * Read-only window over a BasePersistentList that shifts indexes by offset instead of copying.
 * With offset 2 and toIndex 7, size is 5 and get(1) reads list[3].
 */
package persistentlist

import indexchecks.checkElementIndex
import indexchecks.checkRangeIndexes
import listimpl.BasePersistentList

class PersistentSubList<E>(
    private val list: BasePersistentList<E>,
    private val offset: Int,
    toIndex: Int,
) : AbstractList<E>() {

    override val size: Int

    init {
        checkRangeIndexes(offset, toIndex, list.size)
        this.size = toIndex - offset
    }

    override fun get(index: Int): E {
        checkElementIndex(index, size)
        return list[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        checkRangeIndexes(fromIndex, toIndex, size)
        // Adds offset to both ends so the new view wraps the base list directly: subList(1, 3) of
        // that view gets offset 3 and toIndex 5.
        return PersistentSubList(list, fromIndex + offset, toIndex + offset)
    }
}
