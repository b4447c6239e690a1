/*
 * Bundles two unrelated kinds of code: a provider that returns a value from one of three stored
 * holders, chosen by its kind, and a companion of static helpers. Several helpers share one layout
 * for a Long that holds two 32-bit halves. packRange puts the start in the upper half and the end
 * in the lower half, and coerceRangeIn decodes and re-encodes that form. packFloatBits keeps float
 * bits in the lower half and flags above them, and unpack reads those flag bits back. Other
 * helpers build a coroutine with a channel, look up serializers, collect package fragments and
 * unwrap cancellation causes. Apart from the mutable sharedInstance field they keep no state.
 */
package app.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.calllog.model.CallHistoryType
import bh0.l0_2
import com.google.android.gms.internal.measurement.ac_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.nc_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.pa_2
import com.google.android.gms.internal.measurement.qc_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.zb_2
import com.welrerio.R
import app.support2.j0_2
import r1.x3_2
import te0.c_2
import ud0.e0_2
import ud0.g0_2
import yf0.a0_2
import yf0.b0_2
import yf0.h0_2
import yf0.n1_2
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException

class CallViewHelpers(val kind: Int) : j0_2 {

    /**
     * Kind 6 and kind 7 each select their own holder. Every other value, KIND_NONE included, falls
     * through to the third holder.
     */
    override fun a(): Any? = when (kind) {
        6 -> (pa_2.b.get() as oa_2).a()
        7 -> (ac_2.b.get() as zb_2).e()
        else -> (nc_2.b.get() as qc_2).c()
    }

    companion object {
        const val KIND_NONE = 0

        @JvmField
        var sharedInstance: a1.v1_2? = null

        // Places the value in the upper 32 bits, leaving the lower half zero.
        @JvmStatic
        fun packUpper(value: Int): Long {
            x2.a_2.n
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun invokeContent(content: d2.a_2, composer: v1.j_2, changed: Int) {
            // Every later step uses the object returned here, not the composer that was passed in.
            val restartComposer = composer.q(-1322912246)
            // When bits 1–2 (mask 6) of changed are zero, the change state of content is worked
            // out here. It is 4 if l(content) reports a change and 2 if not, ORed into changed.
            // For example, changed=0 with l false gives dirty=2.
            val dirty = if ((changed and 6) == 0) {
                (if (restartComposer.l(content)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when the low two bits equal 2 and t() agrees. With dirty=2
            // it can skip. With dirty=4, 4 and 3 is 0, so content always runs.
            if ((dirty and 3) == 2 && restartComposer.t()) {
                restartComposer.w()
            } else {
                // Only bits 1–3 (mask 0xe) of dirty are passed to content.
                content.y(restartComposer, dirty and 0xe)
            }
            // The scope stores content together with the original changed value, not dirty, so a
            // later rerun starts from the same inputs.
            val scope = restartComposer.V()
            if (scope != null) {
                scope.d = x3_2(content, changed)
            }
        }

        @JvmStatic
        fun packDouble(d: Double): Long {
            // The double is narrowed to a float first, so any precision beyond a float is lost.
            // The flags value is 1 shl 32, which sets bit 32, so unpack returns false for this
            // result.
            return packFloatBits(d.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(value: Int): Long {
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        // Combines the flag bits with the float's bit pattern in the lower 32 bits.
        @JvmStatic
        fun packFloatBits(bits: Float, flags: Long): Long {
            // The mask is needed because toLong sign-extends. The bits of -1.0f form a negative
            // Int, and without the mask they would fill the upper half with ones and overwrite
            // flags.
            val result =
                flags or (bits.toBits().toLong() and 0xffffffffL)
            c4.p_2.b
            return result
        }

        @JvmStatic
        fun packRange(start: Int, endInclusive: Int): Long {
            // No check requires endInclusive >= start, so a reversed range such as (5, 2) still
            // packs.
            require(start >= 0) { "start cannot be negative. [start: $start, end: $endInclusive]" }
            require(endInclusive >= 0) { "end cannot be negative. [start: $start, end: $endInclusive]" }
            o3.f0_2.c
            // For example, packRange(2, 5) gives 0x0000000200000005.
            return (endInclusive.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        // Bit 1 of defaults selects the empty context, bit 2 a capacity of zero.
        @JvmStatic
        fun produce(
            scope: yf0.f0_2,
            dispatcher: b0_2?,
            capacity: Int,
            block: ed0.p_2<Any?, Any?, Any?>,
            defaults: Int,
        ): ag0.a_2<*> {
            // If bit 1 is clear, dispatcher must be non-null, or the !! throws
            // NullPointerException.
            val context: uc0.f_2 = if ((defaults and 1) != 0) uc0.h_2.a else dispatcher!!
            val actualCapacity = if ((defaults and 2) != 0) 0 else capacity
            val start = h0_2.DEFAULT
            // The result of merging scope with the chosen context is used both for the coroutine
            // and for the lookup below.
            val newContext = a0_2.b(scope, context)
            val channel = ag0.o_2.a(actualCapacity, 6, null)
            val coroutine = ag0.a_2(newContext, channel, false, true)
            coroutine.a0(newContext.V(n1_2.a_2.a))
            // The block starts with the DEFAULT start mode, and the coroutine itself is also
            // passed as the receiver. produce returns the coroutine right away and does not wait
            // for the block.
            coroutine.G0(start, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun clamp(builder: rc0.b_2<*>): rc0.b_2<*> {
            // After v() runs and c is set, a builder whose b_7 is zero or less is swapped for the
            // shared rc0.b_2.d instance.
            builder.v()
            builder.c = true
            return if (builder.b_7 <= 0) rc0.b_2.d else builder
        }

        @JvmStatic
        fun coerceRangeIn(length: Int, range: Long): Long {
            o3.f0_2.c
            val start = (range shr 32).toInt()
            // Each half is coerced into 0..length. For example, with length 3, packRange(1, 5)
            // becomes packRange(1, 3).
            val coercedStart = kd0.h_2.F(start, 0, length)
            val end = (0xffffffffL and range).toInt()
            val coercedEnd = kd0.h_2.F(end, 0, length)
            // When neither half changes, the same Long is returned unchanged.
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return packRange(coercedStart, coercedEnd)
        }

        @JvmStatic
        fun collectPackageFragments(provider: e0_2, fqName: c_2, list: ArrayList<Any?>) {
            // g0_2 providers fill the list directly. Any other provider returns a collection that
            // is appended to the list.
            if (provider is g0_2) {
                provider.b(fqName, list)
            } else {
                list.addAll(provider.c(fqName))
            }
        }

        @JvmStatic
        fun newListBuilder(): rc0.b_2<Any?> = rc0.b_2(10)

        @JvmStatic
        fun <T : Any> serializerForValue(serializer: zg0.b_2<T>, encoder: l0_2, value: T): vg0.b_2<T> {
            val found = serializer.e(encoder, value)
            if (found == null) {
                // If no serializer matches, the report uses the runtime class's s() name and falls
                // back to its toString when that name is null.
                val valueClass = kotlin.jvm.internal.g0_2.a.b(value.javaClass)
                val baseClass = serializer.g()
                val name = valueClass.s()
                jc.g0_2.r(name ?: valueClass.toString(), baseClass)
            }
            return found
        }

        @JvmStatic
        fun <T : Any> serializerForClassName(serializer: zg0.b_2<T>, decoder: yg0.a_2, className: String?): vg0.b_2<T> {
            // className may be null, and it is passed to the report as it is.
            val found = serializer.f(decoder, className)
            if (found == null) {
                jc.g0_2.r(className, serializer.g())
            }
            return found
        }

        // Last element actually reached when stepping from start towards end.
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Kotlin's % keeps the sign of the dividend, so each remainder is moved into 0..step-1
            // (for example, -1 % 3 = -1 becomes 2). Example: start 0, end 10, step 3 gives endRem
            // 1, startRem 0 and diff 1, so last is 9.
            var last = end
            if (step > 0) {
                // When start is not below end, the range is empty and end is returned unchanged.
                if (start < end) {
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Example: start 10, end 0, step -3 gives startRem 1, endRem 0 and diff 1, so last
                // is 1 (10, 7, 4, 1).
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    last += if (diff < 0) diff + negStep else diff
                }
            }
            return last
        }

        @JvmStatic
        fun isPackageEmpty(provider: e0_2, fqName: c_2): Boolean {
            return if (provider is g0_2) provider.a(fqName) else getParentViewCoordinate(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun isOwnerRoot(node: f3.b0_2): Boolean {
            // The result is true only when node has c and either it has no parent, its parent's c
            // is null, or z.b_7 is set.
            if (node.c != null) {
                val parent = node.w()
                if (parent?.c == null || node.z.b_7) {
                    return true
                }
            }
            return false
        }

        // True when the type byte above the lower 32 bits is zero.
        @JvmStatic
        fun unpack(packedValue: Long): Boolean {
            c4.p_2.b
            // The mask covers bits 32–39, so any flag set by packFloatBits in that byte makes the
            // result false.
            return (packedValue and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun layoutScope(item: Any?): List<Any?> = Collections.singletonList(item)

        @JvmStatic
        fun getParentViewCoordinate(provider: e0_2, fqName: c_2): ArrayList<Any?> {
            // A new list is built on every call and handed to the caller.
            val list = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, list)
            return list
        }

        @JvmStatic
        fun clearAt(index: Int, array: Array<Any?>) {
            // An index at or past the end is ignored. A negative index still throws
            // ArrayIndexOutOfBoundsException.
            if (index < array.size) {
                array[index] = null
            }
        }

        // Follows the cause chain past cancellation wrappers; a self-referencing cause stops it.
        @JvmStatic
        fun unwrapCancellation(e: Throwable): Throwable {
            // For example, a CancellationException wrapping an IOException yields the IOException.
            // If the chain ends in a cancellation whose cause is null, current becomes null and e
            // is returned.
            var current: Throwable? = e
            while (current is CancellationException) {
                if (current == current.cause) {
                    return e
                }
                current = current.cause
            }
            return current ?: e
        }

        /**
         * The object found by offset must be an r7_2, otherwise the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun makeImmutableAt(offset: Long, message: Any?) {
            (e9_2.o(offset, message) as r7_2).b()
        }
    }
}
