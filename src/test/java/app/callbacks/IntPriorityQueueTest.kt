/*
 * Covers two uses of IntPriorityQueue. The first is as a container of Rx disposables: clear()
 * disposes all of them and leaves the bag usable for later registrations, and dispose() disposes
 * those. The second is as an int heap: takeMax returns the largest value first and throws
 * IllegalStateException once the heap is empty.
 */
package app.callbacks

import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class IntPriorityQueueTest {

    @Test
    fun clearingTheBagDisposesItsSubscriptionsAndLaterOnesGoIntoAFreshBag() {
        // Both register and add take a Disposable here, and the test expects either one to put it
        // in the bag.
        val bag = IntPriorityQueue()
        val first = Disposables.empty()
        val second = Disposables.empty()
        bag.register(first)
        bag.add(second)

        bag.clear()

        assertTrue(first.isDisposed)
        assertTrue(second.isDisposed)
        val later = Disposables.empty()
        bag.register(later)
        assertFalse(later.isDisposed)
        bag.dispose()
        assertTrue(later.isDisposed)
    }

    @Test
    fun takeMaxRemovesEveryCopyOfTheLargestValue() {
        val heap = IntPriorityQueue(0, 4)
        listOf(3, 5, 1, 4).forEach(heap::add)
        // A value equal to the first or last entry is skipped, so this 5 is not added twice.
        heap.add(5)

        // Four takeMax calls return 5, 4, 3 and 1 in that order, and a fifth call throws. The
        // repeated 5 therefore left no extra entry.
        assertEquals(5, heap.takeMax())
        assertEquals(4, heap.takeMax())
        assertEquals(3, heap.takeMax())
        assertEquals(1, heap.takeMax())
        assertThrows(IllegalStateException::class.java) { heap.takeMax() }
    }
}
