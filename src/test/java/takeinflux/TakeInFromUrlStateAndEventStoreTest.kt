/*
 * Checks which event the take-in-from-URL store emits when a URL take-in request fails with a
 * given API error, and that the store's state ends as Failed. Each case dispatches a Requesting
 * action carrying the scanned URL, then an ErrorAction whose payload is tied to the creator. It
 * then drains the Robolectric main looper and keeps the first event collected. The store and the
 * creator share one dispatcher and scope. The creator's repository is a proxy that throws on any
 * call, so no request runs.
 */
package takeinflux

import action.ErrorAction
import android.os.Looper
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import camerastate.UrlTakeInState.TakeInFromUrlState
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import com.welrerio.flux.core.network.ApiErrorPayload
import ecard.takein.TakeInFromUrlAction
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import takeinstate.TakeInFromUrlContract.Event
import takeinstate.TakeInFromUrlContract.State
import java.lang.reflect.Proxy

/** What the QR code scanner tells the user about a scanned URL it could not take in. */
@RunWith(RobolectricTestRunner::class)
class TakeInFromUrlStateAndEventStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    /**
     * The store is built on the same dispatcher and scope that the actions below are dispatched
     * through, so it sees each of them.
     */
    private val store = TakeInFromUrlStateAndEventStore(dispatcher, scope)

    // The request itself is not run here; the creator only marks the errors as this scanner's.
    private val creator = TakeInFromUrlActionCreator(
        dispatcher,
        CoroutineScope(Dispatchers.Unconfined),
        ApiErrorHandler({ }, { false }),
        Proxy.newProxyInstance(VirtualCardRepository::class.java.classLoader, arrayOf(VirtualCardRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as VirtualCardRepository,
    )

    /**
     * Wraps a single error entry that has only a code, with its other two fields null, in the
     * ApiError shape the payloads take.
     */
    private fun apiError(code: ErrorCode) = ApiError(error = listOf(Error(code, null, null)))

    /**
     * Runs one failed take-in and returns its event. The Failed check means every error case here
     * leaves the store in the same state, whatever event it emits.
     */
    private fun eventAfter(url: String, error: ApiErrorPayload): Event {
        var event: Event? = null
        // The events are not replayed, so the collector starts before the error is dispatched.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { event = store.event.first() }
        // The event depends on this URL: the same INVALID_ECARD_URL_FORMAT error yields
        // OpenBrowser for an https address and InvalidQRCode for "not a url".
        dispatcher.dispatch(TakeInFromUrlAction(TakeInFromUrlState.Requesting(UrlForTakeIn(url))))
        dispatcher.dispatch(ErrorAction(error))
        // Idling runs the queued main-looper work, so the store handles both actions and the
        // collector receives its event before it is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        assertEquals(State.Failed, store.state.value)
        // If no event arrived, this throws a NullPointerException and fails the test.
        return event!!
    }

    @Test
    fun aWebPageThatIsNoVirtualCardIsOfferedToTheBrowser() {
        val url = "https://example.com/page"
        assertEquals(
            Event.OpenBrowser(UrlForTakeIn(url)),
            eventAfter(url, ApiErrorPayload.BadRequestError(creator, apiError(ErrorCode.INVALID_ECARD_URL_FORMAT))),
        )
        assertEquals(
            Event.InvalidQRCode,
            eventAfter("not a url", ApiErrorPayload.BadRequestError(creator, apiError(ErrorCode.INVALID_ECARD_URL_FORMAT))),
        )
    }

    /**
     * Each error kind maps to its own event: payment required with STORAGE_LIMIT_REACHED gives
     * LimitReached, forbidden gives InvalidVirtualCardUrl, and an IOException network failure
     * gives NetworkError.
     */
    @Test
    fun limitsAndRefusedCardsAreReported() {
        assertEquals(
            Event.LimitReached,
            eventAfter("https://example.com/v/1", ApiErrorPayload.PaymentRequiredError(creator, apiError(ErrorCode.STORAGE_LIMIT_REACHED))),
        )
        assertEquals(
            Event.InvalidVirtualCardUrl,
            eventAfter("https://example.com/v/1", ApiErrorPayload.ForbiddenError(creator, apiError(ErrorCode.REQUIRED))),
        )
        assertEquals(
            Event.NetworkError,
            eventAfter("https://example.com/v/1", ApiErrorPayload.NetworkError(creator, java.io.IOException())),
        )
    }
}
