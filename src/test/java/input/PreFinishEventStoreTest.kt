/*
 * Dispatches two PreFinishActions through PreFinishActionCreator's dispatcher and collects the
 * PreFinishEvents that PreFinishEventStore emits. The event's flag is true only for Empty input,
 * and the events arrive in the order the actions were dispatched.
 */
package input

import android.os.Looper
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import messageinput.MessageInputType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** Leaving the contact detail screen: it closes at once only when the message form is empty. */
@RunWith(RobolectricTestRunner::class)
class PreFinishEventStoreTest {
    @Test
    fun onlyAnEmptyFormLetsTheScreenClose() {
        val screen = object : ScreenInstanceId {}
        val dispatcher = Dispatcher(ApiClient(), screen)
        val store = PreFinishEventStore(dispatcher, screen)
        val events = mutableListOf<PreFinishEvent>()
        // Main.immediate starts the collector at once, so it is subscribed before the first
        // dispatch.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch { store.event.collect { events += it } }
        val creator = PreFinishActionCreator(dispatcher)

        // The creator holds the same dispatcher the store listens on.
        creator.dispatcher.dispatch(PreFinishAction(MessageInputType.Content))
        creator.dispatcher.dispatch(PreFinishAction(MessageInputType.Empty))
        // One idle delivers both actions, which yields Content → false and then Empty → true.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PreFinishEvent(false), PreFinishEvent(true)), events)
    }
}
