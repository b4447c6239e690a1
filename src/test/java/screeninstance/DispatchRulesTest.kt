/*
 * Pins down how Dispatcher routes actions over one shared ApiClient bus. A plain dispatch reaches
 * only the stores built with the same ScreenInstanceId object, while dispatchGlobal reaches every
 * store on the bus, and actions arrive only when the main looper runs. Stores are made through
 * ViewModelProvider so that clearing their ViewModelStore drives the store's teardown; the bus's
 * listener count then shows that the store has left. The last test repeats the routing checks on
 * BaseViewModel, whose state starts from the initial value it is given.
 */
package screeninstance

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import event.Action
import event.ApiClient
import event.PayloadAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchRulesTest {

    /**
     * Carries the new name as its payload; reduceValue and reduceState are handed the action
     * itself.
     */
    private class NameChanged(override val payload: String) : PayloadAction<String>
    /**
     * No reducer matches this action, so it shows that an unhandled action leaves the value alone.
     */
    private object Unrelated : Action

    /** A store whose reducer takes the name from NameChanged and ignores everything else. */
    private class NameStore(dispatcher: Dispatcher, id: ScreenInstanceId) : FluxStore<String>(dispatcher, id) {
        override fun handleAction(action: Action) {
            if (action is NameChanged) reduceValue(action)
        }
    }

    /** The same reducer on the StateFlow-backed store. */
    private class NameViewModel(dispatcher: Dispatcher, id: ScreenInstanceId) :
        BaseViewModel<String, Unit>(dispatcher, id, "") {
        override fun handleAction(action: Action) {
            if (action is NameChanged) reduceState(action)
        }
    }

    /**
     * One bus is shared by both dispatchers, so the screens are kept apart by the ScreenInstanceId
     * each dispatcher carries, not by separate buses.
     */
    private val bus = ApiClient()
    private val screenA = object : ScreenInstanceId {}
    private val screenB = object : ScreenInstanceId {}
    private val dispatcherA = Dispatcher(bus, screenA)
    private val dispatcherB = Dispatcher(bus, screenB)

    /**
     * Builds the store through a factory so that owner holds it and clears it.
     */
    private fun storeIn(owner: ViewModelStore, dispatcher: Dispatcher, id: ScreenInstanceId): NameStore =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NameStore(dispatcher, id) as T
        })[NameStore::class.java]

    private fun deliver() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun actionReachesOnlyTheStoresOfItsOwnScreenInstance() {
        val storeA = storeIn(ViewModelStore(), dispatcherA, screenA)
        val storeB = storeIn(ViewModelStore(), dispatcherB, screenB)

        dispatcherA.dispatch(NameChanged("Aiko"))
        deliver()

        assertEquals("Aiko", storeA.liveData.value)
        assertNull(storeB.liveData.value)
    }

    @Test
    fun anEqualButDistinctScreenInstanceIdIsAnotherScreen() {
        val store = storeIn(ViewModelStore(), dispatcherA, screenA)

        // A new anonymous object inherits identity equality, so it matches neither screenA nor
        // screenB.
        Dispatcher(bus, object : ScreenInstanceId {}).dispatch(NameChanged("Other"))
        deliver()

        assertNull(store.liveData.value)
    }

    @Test
    fun globalDispatchReachesEveryScreenInstance() {
        val storeA = storeIn(ViewModelStore(), dispatcherA, screenA)
        val storeB = storeIn(ViewModelStore(), dispatcherB, screenB)

        dispatcherB.dispatchGlobal(NameChanged("Both"))
        deliver()

        assertEquals("Both", storeA.liveData.value)
        assertEquals("Both", storeB.liveData.value)
    }

    @Test
    fun storePublishesWhatItsReducerMakesAndKeepsItForOtherActions() {
        val store = storeIn(ViewModelStore(), dispatcherA, screenA)

        dispatcherA.dispatch(NameChanged("first"))
        dispatcherA.dispatch(NameChanged("second"))
        // Both name changes are queued before one delivery. The store ends on the last of them,
        // and Unrelated does not reset it.
        dispatcherA.dispatch(Unrelated)
        deliver()

        assertEquals("second", store.liveData.value)
    }

    @Test
    fun clearedStoreNoLongerReceives() {
        val owner = ViewModelStore()
        val store = storeIn(owner, dispatcherA, screenA)
        dispatcherA.dispatch(NameChanged("before"))
        deliver()

        owner.clear()
        dispatcherA.dispatch(NameChanged("after"))
        deliver()

        assertEquals("before", store.liveData.value)
        // Clearing the owner removed the store's listener, and that store was the only listener on
        // this test's bus.
        assertEquals(0, bus.listeners.size)
    }

    @Test
    fun stateFlowStoresFollowTheSameRules() {
        val viewModelA = NameViewModel(dispatcherA, screenA)
        val viewModelB = NameViewModel(dispatcherB, screenB)

        dispatcherA.dispatch(NameChanged("Aiko"))
        deliver()
        assertEquals("Aiko", viewModelA.state.value)
        // B's state keeps the empty string passed to BaseViewModel, since the dispatch was made on
        // A's screen.
        assertEquals("", viewModelB.state.value)

        // Although it is sent from A's dispatcher, the global dispatch still reaches B.
        dispatcherA.dispatchGlobal(NameChanged("Both"))
        deliver()
        assertEquals("Both", viewModelB.state.value)
    }
}
