/*
 * Collects standalone helpers in a companion object. They cover binary search, range equality and
 * printing over object arrays, binomial counts and a width-to-value encoder built on them, JSON
 * token-class lookup and messages, slot-based remember helpers driven by a composer, coroutine
 * exception dispatch and small Android conversions. An instance method reads one of three
 * measurement values chosen by kind. The composer-based helpers keep their objects in slots:
 * composer.g reads a slot and composer.D stores one, and comparing the read value against the
 * sentinel v1.j_2.a_2.a detects a first call. tokenClassOf produces the codes that
 * tokenDescription turns into text, and widthsValue relies on combinations for every count it adds
 * or subtracts.
 */
package app.json.tree

import android.content.Context
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import app.util2.u0_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.nc_2
import com.google.android.gms.internal.measurement.qc_2
import com.google.android.gms.internal.measurement.ua_2
import com.google.android.gms.internal.measurement.va_2
import com.google.android.gms.internal.measurement.y9_2
import java.util.Arrays
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import v1.f3_2
import v1.g3_2
import v1.i3_2
import v1.j3_2
import v1.k3_2
import v1.m1_2
import v1.q3_2
import v1.s1_2

/**
 * kind is read only by a(); the companion helpers do not use it.
 */
class DisplayUtil(@JvmField val kind: Int) : jc.j0_2, kf.f_2, z9.j_2 {

    companion object {
        const val NONE = 0

        /**
         * Binary search over [entries] (ordered by their key) for [key]; returns the index of the
         * matching entry or of the closest entry below it.
         */
        @JvmStatic
        fun searchByKey(key: Int, entries: x1.a_2<*>): Int {
            // Entries must be sorted by their key a in ascending order. An empty collection (c ==
            // 0) leaves high at -1, so the loop is skipped and 0 is returned.
            var high = entries.c - 1
            var low = 0
            while (low < high) {
                val mid = (high - low) / 2 + low
                val content = entries.a
                val midKey = (content[mid] as h1.f_2).a
                if (midKey != key) {
                    // A midKey above key rules out mid and everything after it.
                    if (midKey >= key) {
                        high = mid - 1
                        continue
                    }
                    // When midKey is below key, the search steps to mid + 1 and stops at mid
                    // unless that next key is still at or below key. Example: keys 10, 20, 30 and
                    // key 25 give mid 1, then key 30 is above 25, so 1 is returned. A key below
                    // every entry narrows high down and returns 0.
                    low = mid + 1
                    if (key >= (content[low] as h1.f_2).a) {
                        continue
                    }
                }
                low = mid
                break
            }
            return low
        }

        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // Lengths must match first; elements are then compared with equals, so a null matches
            // only a null.
            if (length == other.size) {
                for (index in 0 until length) {
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: qc0.f_2<*>): String {
            // The capacity guesses about three characters per element plus the two brackets.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the collection itself is printed as a marker rather than
                // appended, so a self-containing collection does not format itself.
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun fromName(name: String): b90.a_2 {
            return b90.a_2(name, false)
        }

        @JvmStatic
        fun tokenClassOf(c: Char): Byte {
            // Only characters below '~' (code 126) are looked up in CharTokenTable; '~' and
            // anything above map to class 0, which tokenDescription reports as a valid token.
            return if (c < '~') CharTokenTable.table[c.code] else 0.toByte()
        }

        @JvmStatic
        fun collectFlowState(flow: u0_2<*>, composer: v1.j_2): m1_2<Any?> {
            val context = uc0.h_2.a
            val initial = flow.value
            // The producer is re-created when either the context or the flow reports a change,
            // keeping it bound to the current pair.
            val changed = composer.l(context) or composer.l(flow)
            // Slots are read with g() in a fixed order (producer, state, launcher), and each empty
            // sentinel is replaced by storing a new object with D, so this order of reads must
            // stay the same between calls.
            var producer = composer.g()
            val empty = v1.j_2.a_2.a
            if (changed || producer == empty) {
                producer = j3_2(context, flow, null)
                composer.D(producer)
            }
            val block = producer as ed0.p_2<*, *, *>
            // The state slot is filled once, from the flow's value at that call, and is not
            // replaced here afterwards.
            var state = composer.g()
            if (state == empty) {
                state = newMutableState(initial, q3_2.b)
                composer.D(state)
            }
            val mutableState = state as m1_2<Any?>
            val blockChanged = composer.l(block)
            var launcher = composer.g()
            if (blockChanged || launcher == empty) {
                launcher = i3_2(block, mutableState, null)
                composer.D(launcher)
            }
            v1.q0_2.e(flow, context, launcher as ed0.p_2<*, *, *>, composer)
            return mutableState
        }

        /** Number of ways to choose [r] items out of [n]. */
        @JvmStatic
        fun combinations(n: Int, r: Int): Int {
            // Multiplying only down to the larger of r and n - r, and dividing by the smaller
            // one's factorial, needs the fewest steps.
            var maxDenominator = n - r
            var minDenominator = r
            if (maxDenominator <= minDenominator) {
                val swap = maxDenominator
                maxDenominator = minDenominator
                minDenominator = swap
            }
            var value = 1
            var divisor = 1
            var current = n
            // Each division right after a multiplication is exact, since a product of k
            // consecutive integers is divisible by k!. Example combinations(5, 2): 5/1 = 5, then
            // 5*4/2 = 10, and the loop stops at current 3, returning 10.
            while (current > maxDenominator) {
                value *= current
                if (divisor <= minDenominator) {
                    value /= divisor
                    divisor++
                }
                current--
            }
            while (divisor <= minDenominator) {
                value /= divisor
                divisor++
            }
            return value
        }

        @JvmStatic
        fun threadObservers(): x1.a_2<v1.k0_2> {
            val holder = g3_2.b
            // The list is created lazily: the first call stores an empty x1.a_2 through holder.b,
            // and later calls find it through holder.a.
            var observers = holder.a() as x1.a_2<v1.k0_2>?
            if (observers == null) {
                observers = x1.a_2(emptyArray<v1.k0_2>())
                holder.b(observers)
            }
            return observers
        }

        @JvmStatic
        fun <T> newComputedState(calculation: () -> T): v1.i0_2<T> {
            return v1.i0_2(calculation, null)
        }

        @JvmStatic
        fun <T> newComputedState(calculation: () -> T, policy: f3_2<T>?): v1.i0_2<T> {
            return v1.i0_2(calculation, policy)
        }

        @JvmStatic
        fun Context.dpToPx(dp: Float): Int {
            // Scales by the display density before gd0.a_2.b turns the float into an Int; with
            // density 2.0, 8 dp gives 16.0 before conversion.
            return gd0.a_2.b(resources.displayMetrics.density * dp)
        }

        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * Computes the value encoded by the element [widths], excluding combinations with
         * elements wider than [maxWidth] and, if [noNarrow] is set, those without a narrow element.
         */
        @JvmStatic
        fun widthsValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
            // remaining starts as the total of all widths and loses each element's width once that
            // element is passed.
            var remaining = 0
            for (width in widths) {
                remaining += width
            }
            val elements = widths.size
            var bar = 0
            var value = 0
            var narrowMask = 0
            while (true) {
                // The last element is never visited, since its width is fixed by the total.
                val lastBar = elements - 1
                if (bar >= lastBar) {
                    return value
                }
                val barBit = 1 shl bar
                // narrowMask gets this element's bit while it is tried at width 1 and loses it
                // afterwards, so it stays nonzero only if some element so far has width 1.
                narrowMask = narrowMask or barBit
                var elementWidth = 1
                // Each smaller width this element could have had adds all patterns for the
                // remaining elements that would sort before it. Example: widths [2, 1] with a
                // large maxWidth and noNarrow false give rest 2, barsLeft 2 and C(1, 0) = 1, so
                // the value is 1, while [1, 2] gives 0.
                while (elementWidth < widths[bar]) {
                    val rest = remaining - elementWidth
                    val barsLeft = elements - bar
                    val barsLeftMinusTwo = barsLeft - 2
                    var subValue = combinations(rest - 1, barsLeftMinusTwo)
                    // With noNarrow set and no width-1 element so far, patterns whose remaining
                    // elements are all wider than 1 are removed from the count.
                    if (noNarrow && narrowMask == 0) {
                        val barsLeftMinusOne = barsLeft - 1
                        if (rest - barsLeftMinusOne >= barsLeftMinusOne) {
                            subValue -= combinations(rest - barsLeft, barsLeftMinusTwo)
                        }
                    }
                    // With more than one element still to place, patterns where one of them
                    // exceeds maxWidth are subtracted, scaled by the number of elements that could
                    // be the wide one. With only one left, that single element is too wide exactly
                    // when rest exceeds maxWidth.
                    if (barsLeft - 1 > 1) {
                        var lessValue = 0
                        var widest = rest - barsLeftMinusTwo
                        while (widest > maxWidth) {
                            lessValue += combinations(rest - widest - 1, barsLeft - 3)
                            widest--
                        }
                        subValue -= (lastBar - bar) * lessValue
                    } else if (rest > maxWidth) {
                        subValue--
                    }
                    value += subValue
                    elementWidth++
                    narrowMask = narrowMask and barBit.inv()
                }
                remaining -= elementWidth
                bar++
            }
        }

        @JvmStatic
        fun handleCoroutineException(exception: Throwable, context: uc0.f_2) {
            // Every handler in dg0.d_2.a is called in turn. A handler that returns normally does
            // not stop the loop, but one throwing ExceptionSuccessfullyProcessed ends all
            // handling, including the final uncaught-exception report.
            for (handler: yf0.c0_2 in dg0.d_2.a) {
                try {
                    handler.L(exception, context)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (handlerError: Throwable) {
                    // A failing handler is reported to the current thread's uncaught-exception
                    // handler and the loop moves on. Its error is wrapped unless it is the
                    // original exception, and the original is attached through bg0.k_2.e.
                    val reported: Throwable
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        bg0.k_2.e(reported, exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            // Attaches the coroutine context as a DiagnosticCoroutineContextException before the
            // original exception goes to the current thread's handler.
            try {
                bg0.k_2.e(exception, DiagnosticCoroutineContextException(context))
            } catch (ignored: Throwable) {
                // Attaching the diagnostic context is best-effort.
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            // Null, other schemes and other authorities all give false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun applyFraction(fraction: Float, value: Long): Long {
            // NaN and fractions of 1 or more leave value unchanged; any other fraction, zero or
            // negative ones included, goes through o2.v_2.d and o2.v_2.b together with value.
            return if (!fraction.isNaN() && !(fraction >= 1.0f)) o2.v_2.b(o2.v_2.d(value) * fraction, value) else value
        }

        @JvmStatic
        fun <T> newMutableState(value: T, policy: f3_2<T>): s1_2<T> {
            return s1_2(value, policy)
        }

        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: dc.g_2<*, *>?,
            init: () -> Any?,
            composer: v1.j_2,
            changed: Int,
            defaults: Int
        ): Any? {
            // Bit 2 of [defaults] selects the default saver.
            val activeSaver = (if ((defaults and 2) != 0) e2.o_2.a_7 else saver) as dc.g_2<Any?, Any>
            // The key is the composer's E() value written in base 36, and the same string is used
            // for the restore lookup and passed to the effect.
            val key = composer.E().toString(36)
            val registry = composer.x(e2.m_2.a_7) as e2.j_2?
            var holder = composer.g()
            val empty = v1.j_2.a_2.a
            var value: Any? = null
            // The registry is asked for stored data under key only on the first call. A found
            // entry is converted with activeSaver.b; otherwise init() supplies the starting value.
            if (holder == empty) {
                val stored = registry?.c(key)
                val restored = if (stored != null) (activeSaver.b as ed0.l_2<Any?, Any?>).l(stored) else null
                holder = e2.c_2(activeSaver, registry, key, restored ?: init(), inputs)
                composer.D(holder)
            }
            val entry = holder as e2.c_2<*>
            // Arrays.equals compares inputs element by element; when they differ from the stored
            // entry.e, or the stored value is null, init() is called again.
            if (Arrays.equals(inputs, entry.e)) {
                value = entry.d
            }
            if (value == null) {
                value = init()
            }
            // Any change among the entry, saver, registry, key, value or inputs replaces the
            // effect object before it is handed to composer.B.
            val anyChanged = composer.l(entry) or composer.l(activeSaver) or composer.l(registry) or
                composer.J(key) or composer.l(value) or composer.l(inputs)
            var effect = composer.g()
            if (anyChanged || effect == empty) {
                effect = e2.b_2(entry, activeSaver, registry, key, value, inputs)
                composer.D(effect)
            }
            composer.B(effect as () -> Unit)
            return value
        }

        @JvmStatic
        fun <T> rememberCurrentValue(value: T, composer: v1.j_2): m1_2<T> {
            var state = composer.g()
            if (state == v1.j_2.a_2.a) {
                state = newMutableState(value, q3_2.b)
                composer.D(state)
            }
            val mutableState = state as m1_2<T>
            // The value is written on every call, not just on creation, which keeps the returned
            // state equal to the latest argument; the slot itself is created only once.
            mutableState.value = value
            return mutableState
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun resetRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // Clears the half-open range fromIndex until toIndex; equal bounds change nothing.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun observeAsFlow(block: () -> Any?): bg0.j0_2<Any?> {
            val producer = k3_2(block, null)
            return bg0.j0_2(producer)
        }

        @JvmStatic
        fun tokenDescription(tokenClass: Byte): String = when (tokenClass.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }

        @JvmStatic
        fun verifyPositive(value: Int, name: String) {
            // Zero is rejected too: verifyPositive(0, "size") throws with the message "size > 0
            // required but it was 0".
            if (value <= 0) {
                throw IllegalArgumentException("$name > 0 required but it was $value")
            }
        }

        @JvmStatic
        fun Context.vibrate2() {
            // Requests a single 30 ms pulse at the device's default amplitude.
            val systemService = getSystemService(Context.VIBRATOR_SERVICE)
            (systemService as Vibrator).vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    // Reads the measurement flag selected by [kind].
    override fun a(): Any? = when (kind) {
        // Kinds 4 and 5 each read their own supplier; every other kind, NONE (0) included, reads
        // the nc_2 one.
        4 -> (va_2.b.get() as ua_2).a()
        5 -> (y9_2.b.get() as ba_2).d()
        else -> (nc_2.b.get() as qc_2).d()
    }
}
