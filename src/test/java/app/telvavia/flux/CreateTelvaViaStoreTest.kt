/*
 * Feeds CreateTelvaViaState and CreateTelvaViaAction values straight into
 * CreateTelvaViaStore.handleAction. It then checks three outputs: the store's state, the
 * isLoadingShown flag on the shared CreateTelvaViaCallbacks, and the one-off ScreenEvent values
 * collected from store.event. The collector starts in setup, and the main looper is idled so
 * emitted events are recorded before the assertions.
 */
package app.telvavia.flux

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.welrerio.domain.entity.ApiError
import display.DisplayState
import display.ScreenEvent
import event.ApiClient
import java.io.IOException
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/** How a manually entered card's creation moves the screen between its form, loading and messages. */
@RunWith(RobolectricTestRunner::class)
class CreateTelvaViaStoreTest {
    /**
     * One activity scope is shared by the dispatcher and the store.
     */
    private val scope = ScopeHolder.ActivityScope()
    private val callbacks = CreateTelvaViaCallbacks()
    private val store = CreateTelvaViaStore(Dispatcher(ApiClient(), scope), scope, callbacks)
    private val events = mutableListOf<ScreenEvent>()
    /**
     * The state the store starts in, and the one it returns to after any failure.
     */
    private val form = DisplayState.DisplayScreen(menuEnabled = true, isLoading = false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun collectEvents() {
        // Launched in the store's own viewModelScope; idle() lets it start collecting before any
        // action is handled.
        store.viewModelScope.launch { store.event.collect { events += it } }
        idle()
    }

    @Test
    fun creatingShowsLoadingWithTheMenuOffAndSuccessEndsTheScreen() {
        assertEquals(form, store.state.value)

        store.handleAction(CreateTelvaViaState.Loading())
        assertEquals(DisplayState.DisplayScreen(menuEnabled = false, isLoading = true), store.state.value)
        assertTrue(callbacks.isLoadingShown)

        store.handleAction(CreateTelvaViaState.Success())
        // Success leaves the form for the idle state and hides loading.
        assertSame(DisplayState.DisplayStateIdle, store.state.value)
        assertFalse(callbacks.isLoadingShown)
    }

    @Test
    fun eachFailureSendsItsOwnMessageAndGivesTheFormBack() {
        val apiError = ApiError(400)
        // HttpUnavailable, InternalServerError and NetworkError share the primary event, while bad
        // request, payment required and unknown each get their own.
        val failures = listOf(
            CreateTelvaViaAction.BadRequestAction(apiError) to ScreenEvent.ScreenEventSecondary,
            CreateTelvaViaAction.PaymentRequiredAction(apiError) to ScreenEvent.ScreenEventTertiary,
            CreateTelvaViaAction.HttpUnavailableAction(apiError) to ScreenEvent.ScreenEventPrimary,
            CreateTelvaViaAction.InternalServerErrorAction(apiError) to ScreenEvent.ScreenEventPrimary,
            CreateTelvaViaAction.NetworkErrorAction(IOException()) to ScreenEvent.ScreenEventPrimary,
            CreateTelvaViaAction.UnknownErrorAction(IllegalStateException()) to ScreenEvent.ScreenEventQuaternary,
        )
        for ((action, event) in failures) {
            events.clear()
            // Each failure starts from Loading, so the test checks that Loading is undone: the
            // menu comes back and loading is hidden.
            store.handleAction(CreateTelvaViaState.Loading())
            store.handleAction(action)
            // Events pass through the collector coroutine, so the looper must run before events is
            // read.
            idle()
            assertEquals(listOf(event), events)
            assertEquals(form, store.state.value)
            assertFalse(callbacks.isLoadingShown)
        }
    }
}
