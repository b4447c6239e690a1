package app.location

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The screen's coroutines end with it: cancelling the scope cancels what was launched in it.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityCoroutineScopeTest {
    @Test
    fun cancelScopeCancelsLaunchedWork() {
        val scope = ActivityCoroutineScope()
        val job = scope.launch { awaitCancellation() }
        ShadowLooper.idleMainLooper()

        scope.cancelScope()

        assertTrue(job.isCancelled)
    }
}
