package voice

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Call state events reach each observer that was listening when they were set, once; an observer
 * added later does not get the earlier event.
 */
@RunWith(RobolectricTestRunner::class)
class SingleEventLiveDataTest {

    @Test
    fun eachEventReachesTheObserversListeningWhenItWasSet() {
        val state = SingleEventLiveData<CallServiceState>()
        val early = mutableListOf<CallServiceState>()
        state.observeForever(Observer { early += it })

        state.setValue(CallServiceState.Ringing)

        val late = mutableListOf<CallServiceState>()
        state.observeForever(Observer { late += it })
        state.setValue(CallServiceState.Disconnected)

        assertEquals(listOf(CallServiceState.Ringing, CallServiceState.Disconnected), early)
        assertEquals(listOf(CallServiceState.Disconnected), late)
    }
}
