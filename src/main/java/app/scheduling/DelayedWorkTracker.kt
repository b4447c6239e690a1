/*
 * Arms a 90-minute stop runnable for each started token and keeps it in a lock-guarded map keyed
 * by token, so cancel can find that runnable and withdraw it from the same RunnableScheduler.
 */
package app.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Stops started work with reason 3 once a fixed timeout has passed, unless the work is cancelled here first.
 */
class DelayedWorkTracker(
    val runnableScheduler: RunnableScheduler,
    val launcher: WorkLauncher
) {
    val lock = Any()

    val scheduledRunnables = LinkedHashMap<StartStopToken, Runnable>()

    fun schedule(workSpec: StartStopToken) {
        val runnable: Runnable = ScheduledTask(this, 0, workSpec)
        synchronized(lock) { scheduledRunnables[workSpec] = runnable }
        runnableScheduler.scheduleWithDelay(DELAY_MILLIS, runnable)
    }

    fun cancel(token: StartStopToken) {
        // The removal happens under the lock and the cancel outside it. A token cancelled twice,
        // or never scheduled, yields null and is ignored.
        val remove: Runnable? = synchronized(lock) { scheduledRunnables.remove(token) }
        remove?.also(runnableScheduler::cancel)
    }

    companion object {
        private val DELAY_MILLIS: Long = TimeUnit.MINUTES.toMillis(90)
    }
}
