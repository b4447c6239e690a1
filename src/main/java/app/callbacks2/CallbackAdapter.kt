package app.callbacks2

import androidx.camera.core.impl.DeferrableSurface
import app.handlers.LambdaDispatcher

class CallbackAdapter(
    val kind: Int,
    val target: Any
) : oc.f_2<Any?>, ub0.d_2<Any, Any?>, ub0.c_2<Any?>, h4.b_2.c_2<Any?>, ab.a_2.a_3<Any?> {
    override fun a(completer: h4.b_2.a_2<Any?>): Any {
        when(kind) {
            3 -> {
                target as DeferrableSurface
                // The completer is stored under the lock on a. The returned string only labels the
                // operation and includes target's toString.
                synchronized(target.a) {
                    target.f = completer
                }

                return "DeferrableSurface-close($target)"
            }

            else -> {
                (target as v.v_2.f_2).a.j.a(completer, true)
                return "TorchOn"
            }

        }
    }

    override fun apply_2(p0: Any): Any? {
        return (target as LambdaDispatcher).l(p0) as pb0.i_2<*>?
    }

    /**
     * Ignores kind and always forwards to LikeButton.
     */
    override fun c(obj: Any?) {
        (target as LikeButton).l(obj)
    }

    override fun e(obj: Any?) {
        // Every kind reaches the same call.
        when(kind) {
            2 -> (target as LikeButton).l(obj)
            4 -> (target as LikeButton).l(obj)
            else -> (target as LikeButton).l(obj)
        }
    }

    override fun s(): Any? {
        target as ya.k_2
        target.i.a()
        // Always returns null once i.a() has run.
        return null
    }
}
