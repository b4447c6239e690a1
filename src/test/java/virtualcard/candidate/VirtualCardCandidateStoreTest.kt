package virtualcard.candidate

import android.os.Looper
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import virtualcard.candidate.state.VirtualCardCandidateState

/**
 * Whether the new-registration screen offers a candidate card: the layouts read the store's
 * candidate state as found, not found, or not yet known.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualCardCandidateStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    private val store = VirtualCardCandidateStore(dispatcher, scope)

    private fun fetchStateAfter(state: VirtualCardCandidateState): CandidateFetchState? {
        dispatcher.dispatch(CandidateInitAction(state))
        shadowOf(Looper.getMainLooper()).idle()
        return store.liveState.value
    }

    @Test
    fun theCandidateStateTellsWhetherACardWasFound() {
        // The mapped state only updates while it is observed, as the bindings observe it.
        store.liveState.observeForever { }

        assertEquals(CandidateFetchState.EXISTS_CANDIDATE, fetchStateAfter(VirtualCardCandidateState.Candidate(CandidateVirtualCard("c1"))))
        assertEquals(CandidateFetchState.NOT_EXISTS_CANDIDATE, fetchStateAfter(VirtualCardCandidateState.Candidate(null)))
        assertEquals(CandidateFetchState.INITIAL, fetchStateAfter(VirtualCardCandidateState.Loading))
    }

    @Test
    fun resettingReturnsToNotYetKnown() {
        store.liveState.observeForever { }
        fetchStateAfter(VirtualCardCandidateState.Candidate(CandidateVirtualCard("c1")))

        dispatcher.dispatch(CandidateResetAction)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CandidateFetchState.INITIAL, store.liveState.value)
    }
}
