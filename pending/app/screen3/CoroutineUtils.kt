/*
 * Gathers standalone helpers in a companion object, while the class itself only maps its variant
 * to one of three measurement-package suppliers in a(). The coroutine helpers wait for a
 * qualifying Main event from a z2.c_2 receiver. They also run undelivered-element handlers and
 * fold their failures into an UndeliveredElementException, and reclaim a reusable yf0.m_2 from a
 * dg0.e_2 delegate through its atomic state field. rememberVectorImagePainter keys a remembered
 * painter on density and image.j; when it rebuilds, it first calls copyLayoutNodes to clone the
 * image's node tree into a fresh t2.c_2.
 */
package app.screen3

import android.graphics.Point
import app.dispatch3.e0_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.tb_2
import com.google.android.gms.internal.measurement.ub_2
import com.google.android.gms.internal.measurement.y9_2
import app.ui3.d2_2
import app.support2.j0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.internal.UndeliveredElementException
import z2.l_2
import z2.n_2
import z2.u_2

open class CoroutineUtils(val variant: Int) : oc.b_2<Any?>, j0_2 {

    /**
     * Variant 9 reads ja_2.b, variant 10 reads y9_2.b and converts i() to Int, and every other
     * value, including the 6 used by sharedInstance, falls through to ub_2.b.
     */
    override fun a(): Any {
        return when (variant) {
            9 -> (ja_2.b.get() as ia_2).b()
            10 -> (y9_2.b.get() as ba_2).i().toInt()
            else -> (ub_2.b.get() as tb_2).b()
        }
    }

    override fun d(container: oc.h_2): Any? {
        val api = dc.f_2.k
        return null
    }

    companion object {

        @JvmField
        val sharedInstance = CoroutineUtils(6)

        // Keeps awaiting main-pass events until one matches the mask and all its changes qualify.
        @JvmStatic
        suspend fun z2.c_2.awaitMainSnapshot(): u_2 {
            // The first event is fetched before the loop and each rejected one is replaced at the
            // loop's end, so the function returns only from inside the check and calls x0 again
            // between attempts.
            var command = x0(n_2.Main)
            while (true) {
                val value = command as l_2
                if ((value.c and 0x42) != 0) {
                    val snapshot = value.a as List<u_2>
                    if (
                        snapshot.none { snap: u_2 ->
                            snap.b() || snap.h || !snap.d
                        }
                    ) {
                        return snapshot[0]
                    }
                }
                command = x0(n_2.Main)
            }
        }

        @JvmStatic
        fun callUndeliveredElement(onUndeliveredElement: (Any?) -> Unit, element: Any?, context: CoroutineContext) {
            // Passing null as cause means any throw from the handler becomes a new
            // UndeliveredElementException, which is then reported together with context; a handler
            // that returns normally reports nothing.
            val exception = callUndeliveredElementSafe(onUndeliveredElement, element, null)
            if (exception != null) {
                yf0.d0_2.a(exception, context)
            }
        }

        @JvmStatic
        fun callUndeliveredElementSafe(onUndeliveredElement: (Any?) -> Unit, element: Any?, cause: UndeliveredElementException? = null): UndeliveredElementException? {
            // The incoming cause lets several handler calls share one exception: the first failure
            // creates it and later failures are handed to bg0.k_2.e along with it.
            var exception = cause
            try {
                onUndeliveredElement.invoke(element)
            } catch (e: Throwable) {
                // A fresh exception is also built when the thrown object is already the existing
                // exception's cause, so that throwable is wrapped anew rather than passed to
                // bg0.k_2.e.
                if (exception == null || exception.cause === e) {
                    exception = UndeliveredElementException("Exception in undelivered element handler for $element", e)
                } else {
                    bg0.k_2.e(exception, e)
                }
            }
            return exception
        }

        @JvmStatic
        fun copyLayoutNodes(layoutArguments: t2.c_2, listNode: t2.k_2) {
            // Children are read by index and each copy is inserted at that same index in
            // layoutArguments, so the copy keeps the source order; nodes that are neither o_2 nor
            // k_2 are skipped.
            val length = listNode.j.size
            for (index in 0 until length) {
                val node = listNode.j[index]
                when (node) {
                    is t2.o_2 -> {
                        // Each field copy is followed by scope.c(); fields f, h, i and j also set
                        // flag o, and k, l and m set flag p, before that call.
                        val scope = t2.f_2()
                        scope.d = node.b
                        scope.n = true
                        scope.c()
                        scope.s.h(node.c)
                        scope.c()
                        scope.c()
                        scope.b = node.d
                        scope.c()
                        scope.c = node.e
                        scope.c()
                        scope.g = node.f
                        scope.c()
                        scope.e = node.g
                        scope.c()
                        scope.f = node.h
                        scope.o = true
                        scope.c()
                        scope.h = node.i
                        scope.o = true
                        scope.c()
                        scope.i = node.j
                        scope.o = true
                        scope.c()
                        scope.j = node.k
                        scope.o = true
                        scope.c()
                        scope.k = node.l
                        scope.p = true
                        scope.c()
                        scope.l = node.m
                        scope.p = true
                        scope.c()
                        scope.m = node.n
                        scope.p = true
                        scope.c()
                        layoutArguments.e(index, scope)
                    }
                    is t2.k_2 -> {
                        val nodes = t2.c_2()
                        nodes.k = node.a
                        nodes.c()
                        nodes.l = node.b
                        nodes.s = true
                        nodes.c()
                        nodes.o = node.e
                        nodes.s = true
                        nodes.c()
                        nodes.p = node.f
                        nodes.s = true
                        nodes.c()
                        nodes.q = node.g
                        nodes.s = true
                        nodes.c()
                        nodes.r = node.h
                        nodes.s = true
                        nodes.c()
                        nodes.m = node.c
                        nodes.s = true
                        nodes.c()
                        nodes.n = node.d
                        nodes.s = true
                        nodes.c()
                        nodes.f = node.i
                        nodes.g = true
                        nodes.c()
                        copyLayoutNodes(nodes, node)
                        layoutArguments.e(index, nodes)
                    }
                }
            }
        }

        @JvmStatic
        fun distance(point1: Point, point2: Point): Double {
            val dx: Int = point1.x - point2.x
            val dy: Int = point1.y - point2.y
            // For (0, 0) and (3, 4): dx = -3 and dy = -4, so 9 + 16 = 25 and the result is 5.0.
            return sqrt((dx * dx + dy * dy).toDouble())
        }

        @JvmStatic
        fun isUtf8Start(byte: Byte): Boolean {
            // As signed bytes, 0x80 to 0xBF are -128 to -65, the UTF-8 continuation range, so any
            // byte above -65 (ASCII or a lead byte) begins a character.
            return byte.toInt() > -65
        }

        // Reuses a claimed cancellable continuation of the dispatched delegate, or creates a new one.
        @JvmStatic
        fun <T> getOrCreateCancellable(delegate: Continuation<T>): yf0.m_2<T> {
            // Any other continuation gets a new yf0.m_2 built with 1, with no reuse attempt.
            if (delegate !is dg0.e_2) {
                return yf0.m_2(1, delegate)
            }
            var reusable: yf0.m_2<T>? = null
            var claimed: yf0.m_2<T>? = null
            // The loop reads the delegate's h field. A null is replaced by the marker dg0.f_2.b
            // with nothing claimed. A yf0.m_2 is swapped for the marker by compareAndSet and
            // claimed, retrying while the field still holds it. Any value that is neither the
            // marker nor a Throwable is rejected as inconsistent.
            claim@ while (true) {
                val updater = dg0.e_2.h
                val state = updater.get(delegate)
                val marker = dg0.f_2.b
                if (state == null) {
                    updater.set(delegate, marker)
                    claimed = null
                    break
                }
                if (state is yf0.m_2<*>) {
                    do {
                        if (updater.compareAndSet(delegate, state, marker)) {
                            @Suppress("UNCHECKED_CAST")
                            claimed = state as yf0.m_2<T>
                            break@claim
                        }
                    } while (updater.get(delegate) === state)
                    continue
                }
                if (state !== marker && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (claimed != null) {
                val stateUpdater = yf0.m_2.g
                val state = stateUpdater.get(claimed)
                // A claimed continuation whose state is a yf0.v_2 with non-null d is not reused:
                // p() is called on it and a new one built with 2 is returned instead; otherwise
                // its f and g fields are reset and it is returned.
                if (state is yf0.v_2 && state.d != null) {
                    claimed.p()
                } else {
                    yf0.m_2.f.set(claimed, 536870911)
                    stateUpdater.set(claimed, yf0.b_2.a)
                    reusable = claimed
                }
                if (reusable != null) {
                    return reusable
                }
            }
            return yf0.m_2(2, delegate)
        }

        @JvmStatic
        fun rememberVectorImagePainter(image: t2.d_2, composer: v1.j_2): t2.n_2 {
            val density = composer.x(d2_2.f_4) as c4.d_2
            val sizeKey = image.j
            val densityValue = density.density
            val sizeKeyBits = sizeKey.toRawBits().toLong()
            // Density's float bits fill the low 32 bits and image.j's fill the high 32. The mask
            // drops the sign extension toLong adds to negative bit patterns; for example, density
            // 2.0 puts 0x40000000 in the low word.
            val changed = composer.j((densityValue.toRawBits().toLong() and 0xffffffffL) or (sizeKeyBits shl 32))
            var remembered = composer.g()
            // A rebuild happens when the key changed or g() returns the v1.j_2.a_2.a sentinel;
            // otherwise the value from g() is cast and returned.
            if (changed || remembered === v1.j_2.a_2.a) {
                val root = t2.c_2()
                copyLayoutNodes(root, image.f)
                val defaultSize = e0_2.c(density.F0(image.b), density.F0(image.c))
                val viewportWidth = image.d
                // A NaN image.d or image.e falls back to the matching dimension of the
                // density-converted default size.
                val width = if (viewportWidth.isNaN()) n2.f_2.d(defaultSize) else viewportWidth
                val viewportHeight = image.e
                val viewportSize = e0_2.c(width, if (viewportHeight.isNaN()) n2.f_2.b(defaultSize) else viewportHeight)
                val painter = t2.n_2(root)
                val tint = image.g
                // A tint equal to 16L leaves the color filter null; any other tint builds an
                // o2.o_2 from the tint, the blend mode and the filter that o2.p_2.a.a returns.
                val colorFilter = if (tint != 16L) {
                    val blendMode = image.h
                    val filter = o2.p_2.a.a(tint, blendMode)
                    o2.o_2(tint, blendMode, filter)
                } else {
                    null
                }
                painter.f.setValue(n2.f_2(defaultSize))
                painter.g.setValue(image.i)
                val vector = painter.h
                vector.g.setValue(colorFilter)
                vector.i.setValue(n2.f_2(viewportSize))
                vector.c_4 = image.a
                composer.D(painter)
                remembered = painter
            }
            return remembered as t2.n_2
        }
    }
}
