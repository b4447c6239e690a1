/*
 * Tracks a segment's liveness in one atomic int that packs a pointer count above bit 16 and a
 * cleaned-slot count below it. The segment counts as removed once pointers reach zero, every slot
 * is cleaned and it has a predecessor.
 */
package app.concurrency

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

import core.NodeState

// Pointer count lives in the upper 16 bits, cleaned-slot count in the lower bits.
private const val POINTERS_SHIFT = 16

abstract class Segment<S : Segment<S>>(id: Long, prev: S?, pointers: Int) : ListNode<S>(prev), NodeState {
    override val isRemoved: Boolean get() = cleanedAndPointersUpdater.get(this) == maxSlots && prev != null
    @JvmField
    val id: Long
    @Volatile
    private var `cleanedAndPointers$volatile`: Int

    fun decrementPointers(): Boolean {
        val updatedPointers: Int =
            cleanedAndPointersUpdater.addAndGet(this, -(1 shl POINTERS_SHIFT))
        // Example with maxSlots 4: one pointer and four cleaned slots give 65540, and subtracting
        // 65536 leaves 4, so the call returns true.
        return updatedPointers == maxSlots && prev != null
    }

    fun incrementCleaned() {
        val cleaned = cleanedAndPointersUpdater.incrementAndGet(this)
        // The callback fires only on the exact step that reaches maxSlots, so it runs once per
        // segment.
        if (cleaned == maxSlots) onSlotsCleaned()
    }

    fun tryIncrementPointers(): Boolean {
        while (true) {
            val cur: Int = cleanedAndPointersUpdater.get(this)
            // Once the segment is removed, no pointer is added, so it cannot be brought back. The
            // CAS retries when another thread changed the value between the read and the write.
            if (cur == maxSlots && prev != null) return false
            if (cleanedAndPointersUpdater.compareAndSet(this, cur, cur + (1 shl POINTERS_SHIFT))) return true
        }
    }

    abstract val maxSlots: Int

    abstract fun cleanupSlot(index: Int, context: CoroutineContext)

    companion object {
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<Segment<*>> = AtomicIntegerFieldUpdater.newUpdater(
            Segment::class.java, "cleanedAndPointers\$volatile"
        )
    }

    init {
        this.id = id
        // The cleaned count starts at zero, so the low bits begin empty.
        `cleanedAndPointers$volatile` = pointers shl POINTERS_SHIFT
    }
}
