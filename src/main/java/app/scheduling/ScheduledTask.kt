/*
 * One Runnable that switches on oid and casts other and parameters to the types the chosen case
 * needs. Case 0 stops a token with reason 3 via DelayedWorkTracker's launcher. Case 1 runs a
 * Callable into a TaskCompletionSource, and case 2 waits for the FirebaseMessaging token into a
 * Completer. Any other value removes an Entry from a Registry's pending and active collections. A
 * mismatched pair throws ClassCastException on run.
 */
package app.scheduling

import app.entries.Entry
import app.registry.Registry
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.work.impl.StartStopToken
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Callable

class ScheduledTask(
    val other: Any,
    val oid: Int,
    val parameters: Any?,
) : Runnable {
    override fun run() {
        when (oid) {
            0 -> (other as DelayedWorkTracker).launcher.stopWorkWithReason(parameters as StartStopToken, 3)
            1 -> {
                val callable = other as Callable<*>
                val holder = parameters as TaskCompletionSource<Any?>
                try {
                    val result = callable.call()
                    holder.setResult(result)
                } catch (e: Exception) {
                    holder.setException(e)
                }
            }
            2 -> {
                val completer = parameters as Completer<Any>
                val messaging = other as FirebaseMessaging
                try {
                    // Tasks.await blocks the running thread until the token task completes, and
                    // any failure reaches the completer.
                    completer.set(Tasks.await(messaging.token))
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            else -> {
                val entries = (other as Registry).entries
                val entry = parameters as Entry
                entries.pending.remove(entry)
                entries.active.remove(entry)
            }
        }
    }
}
