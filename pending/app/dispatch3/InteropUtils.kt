/*
 * Groups unrelated static helpers with a small instance, where kind picks which object a() reads
 * and b() reports elapsed time. Most helpers stand alone, with a few links: the copyOfRange
 * helpers call checkRangeBounds first, the WithDefaults copies turn a mask into arguments for
 * copyInts and copyObjects, and fillObjects delegates to fillObjectsRange. findOuterFunction and
 * resolveClassByFqName recurse on themselves.
 */
package app.dispatch3

import a3.e_2
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.View
import c0.t0_2
import com.google.android.gms.internal.measurement.ac_2
import com.google.android.gms.internal.measurement.lc_2
import com.google.android.gms.internal.measurement.mc_2
import com.google.android.gms.internal.measurement.qa_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.zb_2
import com.welrerio.R
import com.welrerio.domain.entity.ApiErrorPrimitive
import app.support2.ResignedNotificationModel
import retrofit2.HttpException
import ud0.h_2
import java.util.Arrays
import java.util.Date

open class InteropUtils(val kind: Int) : bb.a_2, ResignedNotificationModel {

    /**
     * Kinds 6 and 7 each read their own holder; every other kind, including 0, reads qa_2.b.
     */
    override fun a(): Any? {
        return when (kind) {
            6 -> (mc_2.b.get() as lc_2).b()
            7 -> (ac_2.b.get() as zb_2).f()
            else -> (qa_2.b.get() as ta_2).b()
        }
    }

    /**
     * Milliseconds since boot, counting deep sleep, so wall-clock changes do not affect it.
     */
    override fun b(): Long {
        return SystemClock.elapsedRealtime()
    }

    open fun onScrollStep(value: td.l_2, dx: Float, dy: Float): Unit = throw NullPointerException()

    companion object {
        // Rounds both float coordinates of offset to ints and packs x into the high 32 bits and y
        // into the low 32, the same layout as packIntPair.
        @JvmStatic
        fun roundToPackedOffset(offset: Long): Long {
            val x = Math.round(n2.c_2.d(offset))
            val y = Math.round(n2.c_2.e(offset))
            // Masking y keeps a negative value from sign-extending over x. For example, x 3 and y
            // -1 give 0x00000003FFFFFFFF rather than -1.
            return y.toLong() and 0xFFFFFFFFL or (x.toLong() shl 32)
        }

        // Uses a year-first pattern when l80.j_2.b() is true and a time-first one otherwise.
        @JvmStatic
        fun formatDateTime(date: Date, localeSetting: l80.j_2): String {
            var format = "yyyy/MM/dd kk:mm"
            if (!l80.j_2.b())
                format = "kk:mm MMM dd, yyyy"

            return DateFormat.format(format, date).toString()
        }

        // Arrays.copyOfRange accepts a toIndex past the end and pads the copy, so the copyOfRange
        // helpers call this first to fail instead. For example, toIndex 5 with size 3 throws;
        // fromIndex is not checked here.
        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) {
            if (toIndex > size)
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        // Stores owner as a tag under the back-pressed-dispatcher-owner id; null clears it.
        @JvmStatic
        fun setViewOwner(view: View, owner: BackDispatcherOwner?) {
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        // The list is a fixed-size view over array, so writes to either one show in the other, and
        // add or remove throw.
        @JvmStatic
        fun asFixedList(array: Array<Any?>): List<Any?> {
            return array.asList()
        }

        // Maps the four surface rotation values to 0, 90, 180 and 270 degrees; any other value
        // throws IllegalArgumentException.
        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int {
            return when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw IllegalArgumentException(m.g_2.a(rotation, "Unsupported surface rotation: "))
            }
        }

        // Copies the half-open range startIndex until endIndex; an endIndex below startIndex gives
        // a negative length, which System.arraycopy rejects. The copy helpers take the same values
        // in different parameter orders.
        @JvmStatic
        fun copyChars(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        // Mask bits replace arguments with defaults: bit 2 sets the destination offset to 0 and
        // bit 8 sets the end to source.size, and reading always starts at index 0. Mask 10
        // therefore copies all of source to the front of destination.
        @JvmStatic
        fun copyIntsWithDefaults(destinationOffset: Int, endIndex: Int, mask: Int, source: IntArray, destination: IntArray) {
            copyInts(if (mask and 2 != 0) 0 else destinationOffset, 0, if (mask and 8 != 0) source.size else endIndex, source, destination)
        }
        // Here the destination offset is always 0 and bit 4 resets startIndex to 0, so mask 12
        // copies the whole source.
        @JvmStatic
        fun copyObjectsWithDefaults(startIndex: Int, endIndex: Int, mask: Int, source: Array<Any?>, destination: Array<Any?>) {
            copyObjects(0, if (mask and 4 != 0) 0 else startIndex, if (mask and 8 != 0) source.size else endIndex, source, destination)
        }

        @JvmStatic
        fun copyBytes(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyInts(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyObjects(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<Any?>, destination: Array<Any?>) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        // Climbs through f_5() containers. It returns null when there is no container or the
        // declaration itself is a ud0.d0_2. Otherwise it stops at the declaration whose own
        // container is a ud0.d0_2 and returns it if it is an h_2.
        @JvmStatic
        fun findOuterFunction(declaration: ud0.k_2): h_2? {
            val container: ud0.k_2? = declaration.f_5()
            return if (container == null || declaration is ud0.d0_2) null
            else if (container.f_5() !is ud0.d0_2) findOuterFunction(container)
            else container as? h_2
        }

        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            return low.toLong() and 0xFFFFFFFFL or (high.toLong() shl 32)
        }

        // Decodes the error body with the ApiErrorPrimitive adapter and keeps the result only when
        // statusCode is above 0. A missing body, a parse failure or any thrown exception falls
        // back to e.a, e.b and an empty list.
        @JvmStatic
        fun toApiErrorPrimitive(e: HttpException): ApiErrorPrimitive {
            val code = e.a
            val message = e.b
            return runCatching {
                e.c?.c?.let { body ->
                    l80.n_2.a().a(ApiErrorPrimitive::class.java).b(k90.w_2(body.c))?.takeIf { it.statusCode > 0 }
                }
            }.getOrNull() ?: ApiErrorPrimitive(code, message, emptyList())
        }

        // Returns toIndex - fromIndex elements; a fromIndex above toIndex makes Arrays.copyOfRange
        // throw IllegalArgumentException.
        @JvmStatic
        fun copyOfRangeObjects(fromIndex: Int, toIndex: Int, array: Array<Any?>): Array<Any?> {
            checkRangeBounds(toIndex, array.size)
            return Arrays.copyOfRange(array, fromIndex, toIndex)
        }

        // Accepts an optional leading '+' and decimal digits up to 4294967295. It returns null for
        // an empty string, a lone '+', any other sign, a non-digit character, or overflow.
        @JvmStatic
        fun parseUnsignedInt(s: String): UInt? {
            e_2.c(10)
            val length = s.length
            if (length == 0)
                return null

            var index = 0
            val char = s[0]
            // Any first character below '0' counts as a sign, and only '+' followed by more text
            // is accepted and skipped.
            if (char < '0') {
                index = 1
                if (length == 1 || char != '+')
                    return null
            }

            var limit = 119304647
            var result = 0
            var position = index
            while (position < length) {
                val digit = Character.digit(s[position].code, 10)
                if (digit < 0)
                    return null
                // Once result passes the starting limit, the limit becomes 4294967295 / 10 =
                // 429496729. A result above that cannot take another digit, so null is returned.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647)
                        return null

                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0)
                        return null
                }

                val product = result * 10
                result = (digit and 0xFFFFFFFF.toInt()) + product

                // Catches the last-digit wrap: for "4294967296", 429496729 * 10 + 6 wraps to 0,
                // which is below product, so null is returned.
                if (Integer.compareUnsigned(result, product) < 0)
                    return null

                position++
            }
            return result.toUInt()
        }

        @JvmStatic
        fun copyOfRangeBytes(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
            checkRangeBounds(toIndex, array.size)
            return Arrays.copyOfRange(array, fromIndex, toIndex)
        }

        @JvmStatic
        fun fillLongsWithDefault(array: LongArray) {
            Arrays.fill(array, 0, array.size, -9187201950435737472L)
        }

        @JvmStatic
        fun fillObjectsRange(array: Array<Any?>, element: dg0.v_2, fromIndex: Int, toIndex: Int) {
            Arrays.fill(array, fromIndex, toIndex, element)
        }

        @JvmStatic
        fun fillObjects(array: Array<Any?>, element: dg0.v_2) {
            fillObjectsRange(array, element, 0, array.size)
        }

        // Returns null when fqName.d() is true. Otherwise it looks up fqName.f() in the scope from
        // module.i0(fqName.e()). If that yields no ud0.e_2, it resolves fqName.e() recursively and
        // looks fqName.f() up in that result's x0() scope.
        @JvmStatic
        fun resolveClassByFqName(module: xd0.d0_2, fqName: te0.c_2): ud0.e_2? {
            return if (fqName.d())
                null
            else
                ((module.i0(fqName.e()).s() as df0.a_2).d(fqName.f(), ce0.b_2.FROM_BUILTINS)
                    as? ud0.e_2 ?:
                (resolveClassByFqName(module, fqName.e()))?.x0()?.d(fqName.f(), ce0.b_2.FROM_BUILTINS)
                    as? ud0.e_2)
        }

        // Same steps as parseUnsignedInt on 64 bits: values up to 18446744073709551615 parse.
        // After the starting limit is passed, the limit becomes 18446744073709551615 / 10 =
        // 1844674407370955161.
        @JvmStatic
        fun parseUnsignedLong(s: String): ULong? {
            e_2.c(10)
            val length = s.length
            if (length == 0)
                return null

            var index = 0
            val char = s[0]
            if (char < '0') {
                index = 1
                if (length == 1 || char != '+')
                    return null
            }

            var limit = 512409557603043100L
            var result = 0L
            var position = index
            while (position < length) {
                val digit = Character.digit(s[position].code, 10)
                if (digit < 0)
                    return null
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L)
                        return null

                    limit = java.lang.Long.divideUnsigned(-1L, 10)
                    if (java.lang.Long.compareUnsigned(result, limit) > 0)
                        return null
                }

                val product = result * 10
                result = product + (digit and 0xFFFFFFFF.toInt())
                if (java.lang.Long.compareUnsigned(result, product) < 0) {
                    return null
                }
                position++
            }

            return result.toULong()
        }

        // Opposite-facing subtracts dest from source and otherwise adds them, both taken mod 360;
        // the + 360 keeps inputs in 0..359 from going negative. For example, source 90 and dest
        // 270 give 180 when opposite-facing and 0 otherwise.
        @JvmStatic
        fun relativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
            val result = if (isOppositeFacing)
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            else
                (sourceRotationDegrees + destRotationDegrees) % 360

            if (t0_2.c(3, "CameraOrientationUtil")) {
                // the debug message is built but not written anywhere
                val message = "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result"
                t0_2.c(3, "CameraOrientationUtil")
            }

            return result
        }
    }
}
