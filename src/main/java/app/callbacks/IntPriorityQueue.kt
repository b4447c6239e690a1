/*
 * Holds one backing object, and its type decides which methods work: an ArrayList used as a
 * max-heap of ints, a ReentrantLock, or a map of CompositeDisposable bags. The heap, bag and lock
 * methods each cast data, so calling a method meant for another form throws ClassCastException.
 * The two-int constructor picks the list for variant 4 and the lock for any other variant; the
 * no-argument constructor gives the bag map.
 */
package app.callbacks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class IntPriorityQueue(val data: Any) {
  constructor(i: Int, variant: Int) : this(
    when (variant) {
      4 -> ArrayList<Int>()
      else -> ReentrantLock()
    }
  )

  constructor() : this(LinkedHashMap<Any?, CompositeDisposable>())

  // Inserts into a max-heap stored in the list; a value equal to the first or last entry is skipped.
  fun add(i: Int) {
    val list = data as MutableList<Int>
    // Only the root and the last slot are checked, so a duplicate held elsewhere is still
    // inserted.
    if (list.isNotEmpty() && (list[0] == i || list[list.size - 1] == i)) {
      return
    }
    var size = list.size
    list.add(i)
    while (size > 0) {
      // For slot 4, (5 ushr 1) - 1 gives parent 1, the same as (index - 1) / 2.
      val parent = ((size + 1) ushr 1) - 1
      val parentValue = list[parent]
      if (i <= parentValue) {
        break
      }
      // Smaller parents move down one slot, and the new value is written once, where the loop
      // stops.
      list[size] = parentValue
      size = parent
    }
    list[size] = i
  }

  fun Disposable.addToBag() {
    val map = data as LinkedHashMap<Any?, CompositeDisposable>
    // Every disposable goes into the single bag stored under the null key.
    var bag = map[null]
    if (bag == null) {
      bag = CompositeDisposable()
      map[null] = bag
    }
    bag.add(this)
  }

  fun disposeAll() {
    val map = data as LinkedHashMap<Any?, CompositeDisposable>
    for (bag in map.values) {
      bag.dispose()
    }
    // Clearing the map after disposal means the next addToBag creates a fresh bag.
    map.clear()
  }

  // The disposable-bag form under the names its holders call.
  fun register(d: Disposable) = d.addToBag()

  fun add(d: Disposable) = d.addToBag()

  fun clear() = disposeAll()

  fun dispose() = disposeAll()

  // Removes every copy of the maximum and returns it, sifting the heap down after each removal.
  fun takeMax(): Int {
    val list = data as MutableList<Int>
    if (list.size <= 0) {
      // An empty heap throws IllegalStateException.
      error("Set is empty")
    }
    val max = list[0]
    while (list.isNotEmpty() && list[0] == max) {
      // The last item moves to the root and sinks; for [9, 9, 4], both 9s are removed, 9 is
      // returned and [4] remains.
      list[0] = list.last()
      list.removeAt(list.size - 1)
      val size = list.size
      val half = list.size ushr 1
      var index = 0
      while (index < half) {
        val current = list[index]
        // The children of slot i sit at 2i+1 and 2i+2.
        val right = (index + 1) * 2
        val left = right - 1
        val leftValue = list[left]
        if (right < size) {
          val rightValue = list[right]
          // The larger child is swapped with the current value only if it is greater than that
          // value.
          if (rightValue > leftValue) {
            if (rightValue > current) {
              list[index] = rightValue
              list[right] = current
              index = right
              continue
            }
            break
          }
        }
        if (leftValue <= current) {
          break
        }
        list[index] = leftValue
        list[left] = current
        index = left
      }
    }
    return max
  }

  fun lock() {
    (data as Lock).lock()
  }

  fun unlock() {
    (data as Lock).unlock()
  }
}
