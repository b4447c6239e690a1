/*
 * Runnable with two behaviours: kind 0 casts its three arguments to transition records and passes
 * their fragments and shared elements to prepareSharedElements. Any other kind runs one of two
 * Runnables, depending on a NewsListener.
 */
package app.transition

import app.common.listener.NewsListener

/** Runs one of two actions on its arguments, chosen by [kind]. */
class TransitionRunnable(val first: Any,
                         val second: Any,
                         val third: Any,
                         val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val transitionKey = first as androidx.fragment.app.u_2.c_2
                val backwardKey = second as androidx.fragment.app.u_2.c_2
                val operationKey = third as androidx.fragment.app.c_2.g_2
                val inFragment = transitionKey.c
                val outFragment = backwardKey.c
                // This value is passed on as isBackward, so it picks whose enter callback is used.
                val isPop = operationKey.o
                val sharedElements = operationKey.n
                prepareSharedElements(inFragment, outFragment, isPop, sharedElements)
            }
            else -> {
                val dialog = first as NewsListener
                // If ActionRunnable kind 1 has already marked the listener finished, second runs;
                // otherwise third runs.
                if (dialog.isFinished) (second as Runnable).run()
                else (third as Runnable).run()
            }
        }

    }

}
