/*
 * Wraps a target object so it can serve as a success listener, Rx function, Rx consumer, future
 * resolver or the a_3 callback, with kind choosing the behavior where it varies. attachCompleter
 * hands the future's completer to target and returns a tag string that the future uses to describe
 * itself. apply, onSuccess and accept pass their value on to target's l method. Each method casts
 * target to the type it expects, so a mismatched kind and target throws ClassCastException.
 */
package app.callbacks2

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.handlers.LambdaDispatcher

class CallbackAdapter(
    val kind: Int,
    val target: Any
) : OnSuccessListener<Any?>, Function<Any, Any?>, Consumer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, ab.a_2.a_3<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when(kind) {
            3 -> {
                target as DeferrableSurface
                // Writes f only while holding target.a's monitor, so the write is ordered with any
                // other block synchronized on that object.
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

    override fun apply(p0: Any): Any? {
        return (target as LambdaDispatcher).l(p0) as pb0.i_2<*>?
    }

    override fun onSuccess(obj: Any?) {
        (target as LikeButton).l(obj)
    }

    override fun accept(obj: Any?) {
        when(kind) {
            2 -> (target as LikeButton).l(obj)
            4 -> (target as LikeButton).l(obj)
            else -> (target as LikeButton).l(obj)
        }
    }

    override fun s(): Any? {
        target as ya.k_2
        target.i.a()
        return null
    }
}
