/*
 * Checks that NetworkErrorStore, built on a Dispatcher for one screen instance, turns ErrorAction
 * payloads into a NetworkErrorType held in its state. send dispatches and then idles the main
 * looper, so the store has handled each action before the assertions run. The state starts null,
 * follows the latest error payload, and is left alone by other actions.
 */
package app.model.company

import action.ErrorAction
import android.os.Looper
import com.welrerio.domain.entity.ApiError
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenInstanceStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

@RunWith(RobolectricTestRunner::class)
class NetworkErrorStoreTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = NetworkErrorStore(dispatcher, screen)
    /**
     * The qualified this is needed because inside the object the bare name dispatcher would refer
     * to the property being declared. The origin gets its own supervisor scope.
     */
    private val origin = object : ScreenInstanceStore {
        override val dispatcher = this@NetworkErrorStoreTest.dispatcher
        override val coroutineScope = CoroutineScope(SupervisorJob())
    }

    private fun send(action: Action) {
        dispatcher.dispatch(action)
        // Idling runs whatever the dispatch posted to the main looper, so the assertions see the
        // handled result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachErrorPayloadSetsItsKindAndTheLastErrorWins() {
        send(object : Action {})
        assertNull(store.state.value)

        send(ErrorAction(ApiErrorPayload.InternalServerError(origin, ApiError(500))))
        assertEquals(NetworkErrorType.INTERNAL_SERVER_ERROR, store.state.value)
        // Checking the ordinal fixes the enum's declaration order, so reordering its constants
        // breaks this test.
        assertEquals(5, store.state.value!!.ordinal)

        send(ErrorAction(ApiErrorPayload.HttpUnavailableError(origin, ApiError(503))))
        // The 503 payload's type is checked only by its position, 6.
        assertEquals(6, store.state.value!!.ordinal)

        send(ErrorAction(ApiErrorPayload.NetworkError(origin, java.io.IOException("offline"))))
        assertEquals(NetworkErrorType.NETWORK_ERROR, store.state.value)

        // A non-error action after an error keeps the last error rather than clearing it.
        send(object : Action {})
        assertEquals(NetworkErrorType.NETWORK_ERROR, store.state.value)
    }
}
