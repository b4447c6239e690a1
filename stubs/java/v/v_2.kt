// Stand-in for camera-camera2's capture pipeline internals (androidx.camera.camera2.internal.Camera2CapturePipeline,
// its ResultListener and a pipeline task; camera-camera2 is not served), under the obfuscated names the merged
// callback object reads: a task holds the camera control it waits on, the listener completes its future with
// the first capture result its checker accepts, or with null once its timeout has passed.
package v

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

class v_2 {
    /** Tells whether a capture result is the one a task waits for. */
    fun interface Checker {
        fun check(result: Any?): Boolean
    }

    /** The camera control a task runs on: capture results reach the listeners added to it. */
    class Control {
        private val listeners = mutableListOf<e_2>()

        /** Adds a capture result listener; it stays until it is done. */
        fun j(listener: e_2) {
            synchronized(listeners) { listeners.add(listener) }
        }

        /** Hands a capture result to every listener; those that are done are removed. */
        fun onCaptureResult(result: Any?) {
            synchronized(listeners) {
                listeners.removeAll { it.onCaptureResult(result) }
            }
        }
    }

    /** Waits for a capture result that [checker] accepts; [b] completes with it, or null after the timeout. */
    class e_2(private val timeoutNs: Long, private val checker: Checker?) {
        private var completer: CallbackToFutureAdapter.Completer<Any?>? = null
        private var startNs: Long = -1L

        @JvmField
        val b: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { c ->
            completer = c
            "waitFor3AResult"
        }

        /** True once the listener is done: the result was accepted or the timeout has passed. */
        fun onCaptureResult(result: Any?): Boolean {
            val now = System.nanoTime()
            if (startNs < 0L) startNs = now
            if (timeoutNs > 0L && now - startNs > timeoutNs) {
                completer?.set(null)
                return true
            }
            if (checker == null || checker.check(result)) {
                completer?.set(result)
                return true
            }
            return false
        }
    }

    /** A pipeline task: [a] is the camera control whose results it waits on. */
    class f_2(@JvmField val a: Control) {
        companion object {
            /** How long a task waits for its 3A result. */
            @JvmField
            val e: Long = TimeUnit.SECONDS.toNanos(1)
        }
    }
}
