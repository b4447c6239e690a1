/*
 * Checks that ScreenInstance keeps only the lock states dispatched for its own screen id. Two
 * dispatchers share one ApiClient bus, so the screen id is all that separates them. Each store's
 * events flow is collected into a list, actions are dispatched, and the main looper is idled
 * before the lists are compared.
 */
package app.screen3

import android.os.Looper
import app.navigation2.LockState
import event.Action
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The lock-state store of a screen (app.screen3.ScreenInstance): the lock state that
 * LoadStateEffect dispatches reaches the store of its own screen instance and is published
 * from there; other screens' lock states and other actions are not.
 */
@RunWith(RobolectricTestRunner::class)
class LockStateStoreTest {

    /**
     * An action of another kind, which the store must not turn into an event.
     */
    private object Unrelated : Action

    @Test
    fun publishesTheLockStateDispatchedForItsOwnScreenOnly() {
        val bus = ApiClient()
        val screenA = object : ScreenInstanceId {}
        val screenB = object : ScreenInstanceId {}
        val dispatcherA = Dispatcher(bus, screenA)
        val dispatcherB = Dispatcher(bus, screenB)
        val storeA = ScreenInstance(dispatcherA, screenA)
        val storeB = ScreenInstance(dispatcherB, screenB)
        val seenA = mutableListOf<LockState>()
        val seenB = mutableListOf<LockState>()
        // Unconfined collectors start running at launch, so both are subscribed before the first
        // dispatch.
        val collectors = listOf(
            CoroutineScope(Dispatchers.Unconfined).launch { storeA.events.collect { seenA += it } },
            CoroutineScope(Dispatchers.Unconfined).launch { storeB.events.collect { seenB += it } },
        )

        dispatcherA.dispatch(StateAction(LockState.PASSCODE_LOCK))
        dispatcherA.dispatch(Unrelated)
        dispatcherB.dispatch(StateAction(LockState.FORCE_PASSCODE_LOCK_SETTING))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(LockState.PASSCODE_LOCK), seenA)
        assertEquals(listOf(LockState.FORCE_PASSCODE_LOCK_SETTING), seenB)
        // Collection is cancelled and both stores are cleared so nothing outlives the test.
        collectors.forEach { it.cancel() }
        storeA.onCleared()
        storeB.onCleared()
    }
}
