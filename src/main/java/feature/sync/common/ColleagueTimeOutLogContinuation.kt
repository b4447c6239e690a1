/*
 * Waits 9_750 × 60 ms (585,000 ms), then, unless cancelled first, tracks an analytics event and
 * records a non-fatal Crashlytics exception naming the colleague sync page and run attempt;
 * cancellation at any point ends it silently.
 */
package feature.sync.common

import app.analytics.event.PropertyEvent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.feature.synchronize.common.ColleagueSyncWorker
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

suspend fun ColleagueSyncWorker.logColleagueSyncTimeOut() {
    try {
        delay(9_750L * 60)
        val ex = try {
            // Reports the page before the next one: a next number of 5 gives 4.
            val nextPageNumber = useCase.nextColleagueSyncPageNumber.number - 1
            analytics.track(PropertyEvent(nextPageNumber, runAttemptCount, 4))
            RuntimeException(
                "Colleague sync time out: pageNumber ${useCase.nextColleagueSyncPageNumber.number - 1}, resumeCount; $runAttemptCount"
            )
        } catch (e: CancellationException) {
            return
        }

        try {
            Firebase.crashlytics.recordException(ex)
            ex.toString()
        } catch (_: Throwable) {
        }
    } catch (e: CancellationException) {
    }
}
