/*
 * Runs one action on target, picked by kind: 0 calls the lambda held in a Ref if one is set, 1
 * finishes a NewsListener, and any other value calls k1 on a CarouselLayoutManager. A target of
 * the wrong type throws ClassCastException.
 */
package app.transition

import app.common.listener.NewsListener
import com.google.android.material.carousel.CarouselLayoutManager
import kotlin.jvm.internal.Ref

/** Runs one of several actions on [target], chosen by [kind]. */
class ActionRunnable(val kind: Int,
                     val target: Any): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val seekCancelLambda = target as Ref.ObjectRef<(() -> Unit)?>
                // The Ref is read when run executes, so a lambda stored after construction is
                // used, and a null element does nothing.
                seekCancelLambda.element?.invoke()
            }
            1 -> {
                val dialog = target as NewsListener
                // The flag is set before finish, so code that checks isFinished, such as
                // TransitionRunnable, sees it as finished.
                dialog.isFinished = true
                dialog.finish()
            }
            else -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.k1()
            }
        }
    }

}
