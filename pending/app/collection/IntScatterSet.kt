/*
 * Keeps a set of Int values in an open-addressed table with one control byte per slot, packed
 * eight to a Long: 128 means empty, 254 deleted, 255 the sentinel after the last slot, and values
 * below 128 hold the 7-bit hash tag of a live element. The first seven bytes are repeated after
 * the sentinel so an eight-byte read at any slot stays in bounds. add hashes an element, compares
 * its tag against eight slots at a time, and inserts into the slot findEmptySlot picks. When
 * growthLeft reaches zero, add either clears deleted slots in place or calls resizeStorage and
 * rehashes. removeAt marks slots deleted, and clear resets the control words.
 */
package app.collection

import app.support.resetMetadata
import app.util.throwIllegalArgumentException
import kotlin.math.max

internal class IntScatterSet(initialCapacity: Int = 6) : ScatterSet() {
    /**
     * Inserts that may still land in an empty (128) slot before add must clean up or grow; reusing
     * a deleted slot does not consume it, and it is recomputed after every resize, clear or
     * cleanup.
     */
    internal var growthLeft = 0

    init {
        // Zero is accepted; only negative values throw.
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        resizeStorage(unloadedCapacity(initialCapacity))
    }

    fun add(element: Int): Boolean {
        val previousSize = size
        // Scramble the hash: the upper bits pick the first probed slot, the lower 7 bits are the stored tag.
        val scrambled = element.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        // The tag is 0..127, so it can never be mistaken for the 128, 254 and 255 control values.
        val hash2 = hash and 0x7f
        // _capacity serves directly as the probe mask, so indices wrap with a bit AND rather than
        // a modulo.
        val probeMask = _capacity
        var probeIndex = hash1 and probeMask
        var probeOffset = 0
        while (true) {
            val control = control
            val groupIndex = probeIndex shr 3
            // When bitOffset is 0, the term from the next word is masked out, because a JVM shift
            // by 64 acts as a shift by 0 and would mix in the wrong bytes.
            val bitOffset = (probeIndex and 7) shl 3
            // Eight control bytes starting at probeIndex.
            val group = ((-bitOffset.toLong() shr 63) and (control[groupIndex + 1] shl (64 - bitOffset))) or
                (control[groupIndex] ushr bitOffset)
            val tag = hash2.toLong()
            // XOR with the tag copied into all eight bytes zeroes the bytes equal to the tag; the
            // next step sets a high bit for each zero byte, which can also flag a neighbour of a
            // real match, so every candidate is confirmed against values[slot].
            val matchWord = group xor (tag * 0x0101010101010101L)
            // 0x8080808080808080
            var matches = matchWord.inv() and (matchWord - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                var slot: Int
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the byte position in the group; for
                    // example, matches = 0x8000 gives 15 >> 3 = 1, the slot after probeIndex.
                    slot = (probeIndex + (matches.countTrailingZeroBits() shr 3)) and probeMask
                    if (values[slot] != element) {
                        // Clears the lowest set bit so the next candidate in the group is tried.
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // No empty slot in this group: keep probing.
                    if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        // The step grows by 8 each round, so from start s the groups begin at s,
                        // s+8, s+24, s+48 and so on, masked; with capacity 31 and s = 3 that is 3,
                        // 11, 27, 19.
                        probeOffset += 8
                        probeIndex = (probeIndex + probeOffset) and probeMask
                        break
                    }
                    // The group test above matches only 128 bytes (high bit set, bit 1 clear), so
                    // this branch runs once an empty slot proves the element absent; findEmptySlot
                    // starts again from hash1 and may return an earlier deleted slot.
                    slot = findEmptySlot(hash1)
                    // 254 marks a deleted slot, which can be reused without using up growth.
                    if (growthLeft == 0 && ((this.control[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) != 254L) {
                        val currentCapacity = _capacity
                        // Cleanup is chosen when size is at most 25/32 of capacity: with capacity
                        // 15, size 11 gives 352 ≤ 375 and cleans in place, while size 12 gives 384
                        // > 375 and grows.
                        if (currentCapacity > 8 &&
                            java.lang.Long.compareUnsigned(size * 32L, currentCapacity * 25L) <= 0
                        ) {
                            // Few live elements: clear out deleted slots in place instead of growing.
                            val metadata = this.control
                            val capacity = _capacity
                            val elements = values
                            convertMetadataForCleanup(metadata, capacity)
                            // After convertMetadataForCleanup, this loop treats a 128 byte as free
                            // and a 254 byte as an element still waiting to be placed; any other
                            // byte is passed over.
                            var index = 0
                            // Last free slot seen, used as scratch space when two elements must
                            // trade places; it stays -1 until one is found.
                            var swapIndex = -1
                            while (index != capacity) {
                                val indexGroup = index shr 3
                                val indexWord = metadata[indexGroup]
                                val indexShift = (index and 7) shl 3
                                val slotByte = (indexWord shr indexShift) and 0xffL
                                if (slotByte == 128L) {
                                    swapIndex = index
                                    index++
                                    continue
                                }
                                if (slotByte != 254L) {
                                    index++
                                    continue
                                }
                                val elementScrambled = elements[index].hashCode() * -862048943
                                val elementHash = elementScrambled xor (elementScrambled shl 16)
                                val elementHash1 = elementHash ushr 7
                                val targetIndex = findEmptySlot(elementHash1)
                                val probeStart = elementHash1 and capacity
                                // Compares probe-group numbers counted from the element's probe
                                // start; with probeStart 4, index 9 and target 6, both give 0, so
                                // the element stays where it is.
                                if (((targetIndex - probeStart) and capacity) / 8 == ((index - probeStart) and capacity) / 8) {
                                    // Already in the right group: only restore the tag.
                                    metadata[indexGroup] = (metadata[indexGroup] and (255L shl indexShift).inv()) or
                                        ((elementHash and 0x7f).toLong() shl indexShift)
                                    // Rewrites the last control word as the first seven bytes of
                                    // word 0 followed by a 128 byte, keeping the cloned bytes
                                    // current.
                                    metadata[metadata.size - 1] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                    index++
                                    continue
                                }
                                val targetGroup = targetIndex shr 3
                                val targetWord = metadata[targetGroup]
                                val targetShift = (targetIndex and 7) shl 3
                                // The target slot is free: move the element there and free its old
                                // slot, which becomes the next scratch slot.
                                if (((targetWord shr targetShift) and 0xffL) == 128L) {
                                    metadata[targetGroup] = ((255L shl targetShift).inv() and targetWord) or
                                        ((elementHash and 0x7f).toLong() shl targetShift)
                                    metadata[indexGroup] = (metadata[indexGroup] and (255L shl indexShift).inv()) or
                                        (128L shl indexShift)
                                    elements[targetIndex] = elements[index]
                                    elements[index] = 0
                                    swapIndex = index
                                } else {
                                    // The target still holds an element waiting to be placed: give
                                    // it this tag now, then rotate the two values through
                                    // swapIndex so the displaced one lands at index.
                                    metadata[targetGroup] = ((elementHash and 0x7f).toLong() shl targetShift) or
                                        (targetWord and (255L shl targetShift).inv())
                                    if (swapIndex == -1) {
                                        swapIndex = nextEmptySlot(metadata, index + 1, capacity)
                                    }
                                    elements[swapIndex] = elements[targetIndex]
                                    elements[targetIndex] = elements[index]
                                    elements[index] = elements[swapIndex]
                                    // Look at the same slot again with the swapped-in element.
                                    index--
                                }
                                metadata[metadata.size - 1] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                index++
                            }
                            // Deleted slots are gone, so the allowance is recomputed from the
                            // current size.
                            growthLeft = maxLoadSize(_capacity) - size
                        } else {
                            // The old arrays are kept in locals because resizeStorage replaces
                            // control and values.
                            val newCapacity = nextCapacity(_capacity)
                            val oldControl = this.control
                            val oldValues = values
                            val oldCapacity = _capacity
                            resizeStorage(newCapacity)
                            val newControl = this.control
                            val newValues = values
                            val newMask = _capacity
                            for (index in 0 until oldCapacity) {
                                // Bytes below 128 are live elements; 128, 254 and 255 slots are
                                // not carried over, so growing also drops deleted slots.
                                if (((oldControl[index shr 3] shr ((index and 7) shl 3)) and 0xffL) < 128L) {
                                    val value = oldValues[index]
                                    val valueScrambled = value.hashCode() * -862048943
                                    val valueHash = valueScrambled xor (valueScrambled shl 16)
                                    // No equality check is made here: each old element goes to the
                                    // first free slot on its probe path in the new table.
                                    val target = findEmptySlot(valueHash ushr 7)
                                    val targetGroup = target shr 3
                                    val targetShift = (target and 7) shl 3
                                    val updated = ((valueHash and 0x7f).toLong() shl targetShift) or
                                        (newControl[targetGroup] and (255L shl targetShift).inv())
                                    newControl[targetGroup] = updated
                                    // Mirrors the word into the clone area: with mask 15, target 2
                                    // maps to ((2-7)&15)+7 = 18, word 2, while target 10 maps to
                                    // 10, word 1, its own word.
                                    newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                    newValues[target] = value
                                }
                            }
                        }
                        // The tables changed, so the slot found earlier no longer applies and is
                        // looked up again.
                        slot = findEmptySlot(hash1)
                    }
                    size++
                    val remaining = growthLeft
                    val metadata = this.control
                    val slotGroup = slot shr 3
                    val word = metadata[slotGroup]
                    val slotShift = (slot and 7) shl 3
                    // Only a previously empty (128) slot uses up growth; a reused deleted slot
                    // does not.
                    growthLeft = remaining - if (((word shr slotShift) and 0xffL) == 128L) 1 else 0
                    val mask = _capacity
                    val updated = (word and (255L shl slotShift).inv()) or (tag shl slotShift)
                    metadata[slotGroup] = updated
                    // Keep the cloned control bytes at the end in sync.
                    metadata[(((slot - 7) and mask) + (mask and 7)) shr 3] = updated
                }
                // Also reached when an equal element was found, rewriting the same value.
                values[slot] = element
                // True only when a new element was inserted.
                return size != previousSize
            }
        }
    }

    fun clear() {
        size = 0
        val control = control
        // EMPTY is the shared zero-capacity array and is not written here.
        if (control !== EMPTY) {
            resetMetadata(control)
            val metadata = this.control
            val capacity = _capacity
            val index = capacity shr 3
            // Writes the 255 sentinel at byte index capacity; with capacity 15, that is word 1,
            // shift 56.
            val sentinelMask = 255L shl ((capacity and 7) shl 3)
            metadata[index] = (metadata[index] and sentinelMask.inv()) or sentinelMask
        }
        growthLeft = maxLoadSize(_capacity) - size
    }

    /**
     * Returns the first slot on hash1's probe path whose byte is 128 or 254; live tags and the 255
     * sentinel never match.
     */
    fun findEmptySlot(hash1: Int): Int {
        val probeMask = _capacity
        var index = hash1 and probeMask
        var probeOffset = 0
        while (true) {
            val control = control
            val probeIndex = index shr 3
            val slotShift = (index and 7) shl 3
            val word = ((control[probeIndex + 1] shl (64 - slotShift)) and (-slotShift.toLong() shr 63)) or
                (control[probeIndex] ushr slotShift)
            // 0x8080808080808080
            val byteMask = word and (word.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            // byteMask keeps bytes with the high bit set and bit 0 clear, which among the control
            // values are exactly 128 and 254.
            if (byteMask != 0L) {
                return (index + (byteMask.countTrailingZeroBits() shr 3)) and probeMask
            }
            // The loop ends only when such a slot is found, stepping by a growing offset as in
            // add.
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    fun resizeStorage(length: Int) {
        val newCapacity = if (length > 0) {
            // Any positive request yields at least 7 slots; 0 gives an empty table.
            max(7, normalizeCapacity(length))
        } else {
            0
        }
        _capacity = newCapacity
        val newControl: LongArray
        if (newCapacity == 0) {
            newControl = EMPTY
        } else {
            // Words hold capacity plus the sentinel and seven cloned bytes, rounded up to 8:
            // capacity 7 gives 2 words, 15 gives 3.
            newControl = LongArray(((newCapacity + 15) and 7.inv()) shr 3)
            resetMetadata(newControl)
        }
        control = newControl
        val index = newCapacity shr 3
        val sentinelMask = 255L shl ((newCapacity and 7) shl 3)
        newControl[index] = (newControl[index] and sentinelMask.inv()) or sentinelMask
        growthLeft = maxLoadSize(_capacity) - size
        // A fresh values array replaces the old one, which a growing add keeps to rehash from.
        values = IntArray(newCapacity)
    }

    /**
     * Tags the slot 254 rather than 128 so probes in add keep going past it; size falls, but
     * growthLeft is not given back and values keeps the old int.
     */
    fun removeAt(index: Int) {
        size--
        val control = control
        val capacity = _capacity
        val controlShr3 = index shr 3
        val slotShift = (index and 7) shl 3
        val updated = (control[controlShr3] and (255L shl slotShift).inv()) or (254L shl slotShift)
        control[controlShr3] = updated
        // Writes the changed word to the clone position too, with the same mapping as in add.
        control[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
    }
}
