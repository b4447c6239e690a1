/*
 * Connects an OutcomeReceiver callback to a suspended coroutine. The receiver is itself an
 * AtomicBoolean that flips from false to true on the first result or error. Only that first
 * outcome resumes the continuation, and any later callback is dropped.
 */
package app.os.bundle

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import android.os.Build

@RequiresApi(Build.VERSION_CODES.S)
private class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
    private val continuation: CancellableContinuation<R>,
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = " +
            get() + ")"
    }
}
