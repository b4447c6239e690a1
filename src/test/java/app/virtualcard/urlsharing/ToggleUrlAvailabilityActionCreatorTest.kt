/*
 * Drives ToggleUrlAvailabilityActionCreator with each kind of UrlRequest and checks two things:
 * the repository calls it makes, and the ShareMode events emitted by ToggleUrlStore, which is
 * built on the same dispatcher. A reflection proxy stands in for VirtualCardRepository. It logs
 * fetchVirtualCardSummary and sendVirtualCardRequest with their argument, answers a share with
 * sharedUrl and throws on any other method. eventsOf starts collecting before the request, waits
 * for createActions, idles the main looper and then cancels the collector.
 */
package app.virtualcard.urlsharing

import android.os.Looper
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import app.virtualcard.VirtualCardRequest
import app.virtualcard.sharing.ShareMode
import app.virtualcard.sharing.ShareModeDisabled
import app.virtualcard.sharing.SharedState
import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import event.ApiClient
import expiration.CountLimit
import expiration.ExpirationPolicy
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/** Turning the shared URL off from its confirm dialog, and sharing it again with a new limit. */
@RunWith(RobolectricTestRunner::class)
class ToggleUrlAvailabilityActionCreatorTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    private val store = ToggleUrlStore(dispatcher, scope)
    /**
     * Each entry is the method name with its first argument, or null for the summary fetch, kept
     * in call order.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * Returned by every share call and expected back unchanged inside the SharedState event.
     */
    private val sharedUrl = VirtualCardUrl("https://example.invalid/e/1", 0, 5, null)

    // The repository records the sharing calls and answers a share with the URL it made.
    private val repository = Proxy.newProxyInstance(
        VirtualCardRepository::class.java.classLoader, arrayOf(VirtualCardRepository::class.java),
    ) { _, method, args ->
        when (method.name) {
            "fetchVirtualCardSummary" -> { calls += method.name to null; Unit }
            "sendVirtualCardRequest" -> { calls += method.name to args!![0]; sharedUrl }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as VirtualCardRepository

    private val creator = ToggleUrlAvailabilityActionCreator(
        dispatcher, repository, CoroutineScope(Dispatchers.Unconfined), ApiErrorHandler({ }, { false }),
    )

    private fun eventsOf(request: UrlRequest): List<ShareMode> {
        val events = mutableListOf<ShareMode>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { store.events.collect { events += it } }
        runBlocking { creator.createActions(request) }
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        return events
    }

    @Test
    fun confirmingTheToggleStopsSharingAndTellsTheScreen() {
        val events = eventsOf(ToggleUrlAvailabilityAction.Toggle)

        // A toggle fetches the summary once and sends no share request.
        assertEquals(listOf<Pair<String, Any?>>("fetchVirtualCardSummary" to null), calls)
        assertEquals(listOf<ShareMode>(ShareModeDisabled), events)
    }

    @Test
    fun updatingTheLimitSharesTheUrlWithTheNewLimit() {
        val limit = CountLimit.CountLimited(5)
        val events = eventsOf(ToggleUrlAvailabilityAction.Update(limit))

        // The request carries the limit exactly as given, with ExpirationPolicy.NoLimit as its
        // expiration.
        assertEquals(
            listOf<Pair<String, Any?>>("sendVirtualCardRequest" to VirtualCardRequest(limit, ExpirationPolicy.NoLimit)),
            calls,
        )
        // The event pairs the URL the repository returned with the limit and policy that were
        // sent.
        assertEquals(listOf<ShareMode>(SharedState(sharedUrl, limit, ExpirationPolicy.NoLimit)), events)
    }
}
