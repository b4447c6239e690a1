/*
 * Adapts one owner object to five callback interfaces. Each override casts owner to the type that
 * interface needs and forwards the call, so an instance only works for the interfaces its owner
 * matches, and any other call throws ClassCastException.
 */
package app.handlers

import androidx.compose.ui.graphics.colorspace.Rgb
import app.compose5.TelvaViaMapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.welrerio.domain.entity.TelvaVia
import paging.LoadMoreListener

/**
 * Callback that forwards to [owner]; [kind] tells the call sites apart.
 */
class SearchTextDebouncer(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : Function<Any, TelvaVia>,
    Consumer<Any?>,
    Action,
    (Double) -> Double,
    OnCompleteListener<Any?> {

    override fun apply(p0: Any): TelvaVia {
        return (owner as TelvaViaMapper).invoke(p0) as TelvaVia
    }

    /**
     * The task's result and success are never read: completion alone leads to d(null).
     */
    override fun onComplete(it: Task<Any?>) {
        val task = owner as uf.n0_2.a_2
        task.b.d(null)
    }

    override fun accept(p0: Any?) {
        val callback = owner
        // All three arms do the same thing, so kind does not change what this method does.
        when (kind) {
            0 -> (callback as FunctionDispatcher).invoke(p0)
            5 -> (callback as FunctionDispatcher).invoke(p0)
            else -> (callback as FunctionDispatcher).invoke(p0)
        }
    }

    override fun invoke(value: Double): Double {
        val colorSpace = owner as Rgb
        // The colour space's oetf clamps its result to the component range.
        return colorSpace.oetf(value)
    }

    /**
     * Forwards to the loader held by the listener, not to the listener itself.
     */
    override fun run() {
        val listener = owner as LoadMoreListener
        listener.loader.loadMore()
    }
}
