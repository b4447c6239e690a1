package app.handlers

import app.compose5.TelvaViaMapper
import com.welrerio.domain.entity.TelvaVia
import paging.LoadMoreListener

/**
 * Callback that forwards to [owner]; [kind] tells the call sites apart.
 */
class SearchTextDebouncer(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : ub0.c_2<Any, TelvaVia>,
    ub0.d_2<Any?>,
    ub0.a_2,
    p2.i_2,
    oc.d_2<Any?> {

    override fun apply_2(p0: Any): TelvaVia {
        return (owner as TelvaViaMapper).invoke(p0) as TelvaVia
    }

    override fun d(it: oc.h_2<Any?>) {
        val task = owner as uf.n0_2.a_2
        task.b.d(null)
    }

    override fun e(p0: Any?) {
        val callback = owner
        // Every kind forwards to the same FunctionDispatcher.
        when (kind) {
            0 -> (callback as FunctionDispatcher).invoke(p0)
            5 -> (callback as FunctionDispatcher).invoke(p0)
            else -> (callback as FunctionDispatcher).invoke(p0)
        }
    }

    override fun g(value: Double): Double {
        val colorSpace = owner as p2.o_2
        // The value from k is clamped between e and f, converted to Double.
        return colorSpace.k.g(value).coerceIn(colorSpace.e.toDouble(), colorSpace.f.toDouble())
    }

    override fun run() {
        val listener = owner as LoadMoreListener
        listener.loader.loadMore()
    }
}
