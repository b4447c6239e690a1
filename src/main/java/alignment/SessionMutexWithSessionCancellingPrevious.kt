/*
 * Runs one session at a time per shared slot reference. run builds a value in the caller's scope,
 * stores it with that scope's job, cancels and waits for any previous session, and then runs
 * action on the value.
 */
package alignment

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class SessionMutexWithSessionCancellingPrevious<T, R>(
    private val block: CoroutineScope.() -> T,
    private val mutex: AtomicReference<SessionSlot<*>?>,
    private val action: suspend (value: T) -> R
) {
    suspend fun run(scope: CoroutineScope): R {
        val slot = SessionSlot(scope.coroutineContext.job, scope.block())
        val previousJob = mutex.getAndSet(slot)
        // The new slot is stored before this wait, so a run that starts later will cancel this
        // session.
        previousJob?.job?.cancelAndJoin()
        return try {
            action(slot.value)
        } finally {
            // clear the slot only while it still holds this session
            do {
                if (mutex.compareAndSet(slot, null)) {
                    break
                }
            } while (mutex.get() === slot)
        }
    }
}
