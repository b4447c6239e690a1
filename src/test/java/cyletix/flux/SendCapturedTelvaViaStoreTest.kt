/*
 * Exercises SendCapturedTelvaViaStore by calling handleAction directly and reading two outputs.
 * The first is state, a SendingProgress value. The second is event, a flow of SendingState that is
 * collected into a list before each test. The collector runs in the store's viewModelScope and is
 * started by idling the main looper during setup. Events emitted later reach the list once the
 * looper is idled again.
 */
package cyletix.flux

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.sending.SendingProgress
import app.sending.SendingState
import event.ApiClient
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/** How the captured-card upload's outcomes move the setting screen's progress and messages. */
@RunWith(RobolectricTestRunner::class)
class SendCapturedTelvaViaStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    /**
     * The Dispatcher and the store are given the same ActivityScope holder.
     */
    private val store = SendCapturedTelvaViaStore(Dispatcher(ApiClient(), scope), scope, SendCapturedTelvaViaNavigator())
    private val events = mutableListOf<SendingState>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun collectEvents() {
        store.viewModelScope.launch { store.event.collect { events += it } }
        idle()
    }

    @Test
    fun progressRunsFromPreparingThroughTheCountsAndEndsWithTheSentCards() {
        // Before any action the progress is SendingDone. Unknown moves it to SendingPreparing, and
        // Sending(2, 5) carries both counts into the progress.
        assertSame(SendingProgress.SendingDone, store.state.value)
        store.handleAction(SendCapturedTelvaViaAction.Unknown)
        assertSame(SendingProgress.SendingPreparing, store.state.value)
        store.handleAction(SendCapturedTelvaViaAction.Sending(2, 5))
        assertEquals(SendingProgress.Sending(2, 5), store.state.value)

        // Complete returns the progress to SendingDone and emits exactly one OnSendingComplete
        // carrying the same list. The idle lets the collector receive it before the list is
        // checked.
        store.handleAction(SendCapturedTelvaViaAction.Complete(emptyList()))
        idle()
        assertSame(SendingProgress.SendingDone, store.state.value)
        assertEquals(listOf(SendingState.OnSendingComplete(emptyList())), events)
    }

    @Test
    fun everyOtherEndingStopsTheProgressWithItsOwnMessage() {
        val endings = listOf(
            SendCapturedTelvaViaAction.LimitReached to SendingState.SendingCancelled,
            SendCapturedTelvaViaAction.Error to SendingState.SendingFailed,
            SendCapturedTelvaViaAction.Cancel to SendingState.SendingStarted,
            SendCapturedTelvaViaAction.Skip to SendingState.SendingStarted,
            SendCapturedTelvaViaAction.Timeout to SendingState.SendingIdle,
            SendCapturedTelvaViaAction.Rejected to SendingState.SendingIdle,
            SendCapturedTelvaViaAction.Unsupported to SendingState.SendingIdle,
            SendCapturedTelvaViaAction.Retry to SendingState.SendingIdle,
            SendCapturedTelvaViaAction.Unavailable to SendingState.SendingDismissed,
        )
        // Each round starts from Sending(1, 3), so the ending action arrives mid-upload. Every
        // ending must return progress to SendingDone, and its paired message must be the newest
        // event.
        for ((action, message) in endings) {
            store.handleAction(SendCapturedTelvaViaAction.Sending(1, 3))
            store.handleAction(action)
            idle()
            assertSame(action.toString(), SendingProgress.SendingDone, store.state.value)
            assertSame(action.toString(), message, events.last())
        }
        // The test expects one event per ending, nine in all, so no ending may emit twice or emit
        // nothing.
        assertEquals(endings.size, events.size)
    }
}
