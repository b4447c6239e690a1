package virtualcard.dradenor.flux

import android.os.Looper
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registrationstate.RegistrationState
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The smart entry registration state on the virtual card main screen: the state store keeps the
 * latest state (saved with the screen), the event store hands each state out once.
 */
@RunWith(RobolectricTestRunner::class)
class DradeNorActionHandlerTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val stateStore = DradeNorStore(dispatcher, screen)
    private val eventStore = DradeNorActionHandler(dispatcher, screen)

    @Test
    fun eachStateIsOneEventWhileTheStateStoreKeepsIt() {
        val events = mutableListOf<RegistrationState>()
        eventStore.state.observeForever { events += it }

        dispatcher.dispatch(DradeNorAction(RegistrationState.Ready))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(RegistrationState.Ready, RegistrationState.Failure.Failed), events)
        assertEquals(RegistrationState.Ready, stateStore.state.value)
    }
}
