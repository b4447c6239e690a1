/*
 * Runs one of two deferred actions chosen by kind, casting owner to the type that action needs.
 */
package app.callbacks5

import android.util.Log
import androidx.fragment.app.c_2
import camerainternal.CameraImpl

class DeferredTask(
    val kind: Int,
    val owner: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ActionCallback()
            else -> ActionCallback2()
        }
    }

    private fun ActionCallback() {
        val b = owner as CameraImpl.StateCallback
        // The state is checked when the task runs; handleOpened is called only if the camera is
        // OPENED at that moment, and otherwise nothing happens.
        if (b.outer.state == CameraImpl.InternalState.OPENED) {
            b.outer.handleOpened()
        }
    }

    private fun ActionCallback2() {
        val b = owner as c_2.g_2
        // Verbose-logging check; the result is not used.
        Log.isLoggable("FragmentManager", Log.VERBOSE)
        b.c.forEach { h -> h.a.c(b) }
    }
}
