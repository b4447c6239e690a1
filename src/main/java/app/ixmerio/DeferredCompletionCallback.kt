/*
 * Turns a Deferred's completion into the result of a CallbackToFutureAdapter future: cancellation
 * cancels the future, any other failure fails it, and normal completion sets the deferred's value.
 */
package app.ixmerio

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class DeferredCompletionCallback<T>(
    val completer: CallbackToFutureAdapter.Completer<T>,
    val deferred: Deferred<T>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        } else {
            // Reached only when cause is null, so the deferred has finished normally and
            // getCompleted returns its value.
            completer.set(deferred.getCompleted())
        }
    }
}
