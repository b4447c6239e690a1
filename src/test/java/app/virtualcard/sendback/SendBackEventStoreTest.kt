/*
 * Checks that the send-back action creator, sharing a Dispatcher with a ListStoreFactory store,
 * makes the store emit Loading and then Success for one id. It also checks that, of two dispatched
 * network errors, only the one naming the send-back creator becomes an Error event. A reflection
 * proxy stands in for VirtualCardRepository: it records each id given to markIncomingHistoryRead
 * and throws on any other method. eventsOf collects store.events on the main dispatcher around the
 * work, then idles the Robolectric main looper before cancelling the collector.
 */
package app.virtualcard.sendback

import action.ErrorAction
import android.os.Looper
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.flux.core.network.ApiErrorPayload
import event.ApiClient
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
import virtualcard.exchangehistory.ListStoreFactory

/** Sending one's card back from the exchange history: the screen hears each step of its own request only. */
@RunWith(RobolectricTestRunner::class)
class SendBackEventStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), scope)
    /**
     * The store is built on this dispatcher and scope, so the actions the creators dispatch here
     * are the ones it turns into events.
     */
    private val store = ListStoreFactory(dispatcher, scope)
    private val marked = mutableListOf<Any?>()

    // The repository only records which incoming history was marked as answered.
    private val repository = Proxy.newProxyInstance(
        VirtualCardRepository::class.java.classLoader, arrayOf(VirtualCardRepository::class.java),
    ) { _, method, args ->
        if (method.name != "markIncomingHistoryRead") throw UnsupportedOperationException(method.name)
        marked += args!![0]
        Unit
    } as VirtualCardRepository

    /**
     * A fresh creator per call. Its Unconfined scope starts the coroutine on the calling thread,
     * and its error handler is given two lambdas that do nothing or answer false.
     */
    private fun creator() = VirtualCardSendBackActionCreator(
        dispatcher, repository, CoroutineScope(Dispatchers.Unconfined), ApiErrorHandler({ }, { false }),
    )

    private fun eventsOf(block: () -> Unit): List<SendBackState> {
        val events = mutableListOf<SendBackState>()
        // The events are not replayed, so the collector starts before anything is dispatched.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { store.events.collect { events += it } }
        block()
        // Idling the main looper runs anything posted there before the collector is cancelled, so
        // late events still land in the list.
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        return events
    }

    @Test
    fun aSentBackCardIsReportedWhileItIsSentAndOnceItIsSent() {
        val id = IncomingHistoryId("incoming-1")
        // runBlocking returns only after createActions finishes, so both steps are dispatched
        // before the looper is idled.
        val events = eventsOf { runBlocking { creator().createActions(id) } }

        assertEquals(listOf(SendBackState.Loading(id), SendBackState.Success(id)), events)
        assertEquals(listOf<Any?>(id), marked)
    }

    @Test
    fun onlyTheSendBackRequestsFailureReachesTheScreen() {
        val sendBack = creator()
        val other = VirtualCardExchangeHistoriesFetchActionCreator(
            dispatcher, repository, CoroutineScope(Dispatchers.Unconfined), ApiErrorHandler({ }, { false }),
        )
        // The payload names the creator whose request failed; the store is expected to keep only
        // errors that name the send-back creator.
        val ownError = ApiErrorPayload.NetworkError(sendBack, java.io.IOException("offline"))
        val events = eventsOf {
            dispatcher.dispatch(ErrorAction(ApiErrorPayload.NetworkError(other, java.io.IOException("offline"))))
            dispatcher.dispatch(ErrorAction(ownError))
        }

        assertEquals(listOf<SendBackState>(SendBackState.Error(ownError)), events)
    }
}
