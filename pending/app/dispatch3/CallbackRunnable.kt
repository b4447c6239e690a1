/*
 * Runs one deferred action chosen by kind. Kind 0 adds argument to an ActivityHost through
 * addObserverForBackInvoker. Any other kind works on target.e: it passes an l0_2 built from the
 * request and the ImageCaptureException to request.a().execute.
 */
package app.dispatch3

import androidx.camera.core.ImageCaptureException
import c4.h_2
import e0.l0_2

class CallbackRunnable(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ActivityHost).addObserverForBackInvoker(argument as DispatcherHolder)
            else -> (target as e0.z_2).e.let {
                g0.o_2.a()
                // A true it.g ends the run before anything is reported.
                if (it.g)
                    return

                h_2.k("onImageCaptured() must be called before onFinalResult()", it.c.isDone())
                it.a()

                val exception = argument as ImageCaptureException
                g0.o_2.a()

                val request = it.a
                request.a().execute(l0_2(request, 0, exception))
            }
        }
    }
}
