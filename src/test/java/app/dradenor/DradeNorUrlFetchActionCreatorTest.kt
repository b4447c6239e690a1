/*
 * Runs DradeNorUrlFetchActionCreator with a DradeNorUrlApi backed by a BackendServer, a UseCase
 * keeping the saved param in preferences, and a proxy repository whose refresh result each test
 * picks. The creator dispatches ResultAction payloads through a Dispatcher, and Recorder,
 * registered on the same dispatcher and screen id, collects each VirtualCardState in order.
 * follow() runs the creator, drains the main looper so that posted dispatches arrive, and returns
 * the recorded list. States from earlier follow() calls in the same test stay in that list, which
 * is why the multi-call test checks last().
 */
package app.dradenor

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.DradeNorUrlApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.navigation2.DradeNorParam
import app.navigation2.Url
import app.repository.VirtualCardRepository
import backend.BackendServer
import com.google.android.gms.internal.measurement.SingleValueHolder
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import event.Action
import event.ApiClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.CardRefreshResult
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import usecase.UseCase
import virtualcard.state.VirtualCardState

/**
 * A smart-entry link opened at the launcher: what the user's virtual card allows decides where it
 * goes (the service's entry URL, registering a card first, waiting for the card being read, or the
 * organization's refusal), and a param saved for the same service is used up.
 */
@RunWith(RobolectricTestRunner::class)
class DradeNorUrlFetchActionCreatorTest {
    /**
     * Only ResultAction payloads are recorded; every other action is ignored.
     */
    private class Recorder(dispatcher: Dispatcher, id: ScreenInstanceId) : FluxStore<Unit>(dispatcher, id) {
        val states = mutableListOf<VirtualCardState>()
        override fun handleAction(action: Action) {
            if (action is ResultAction) states += action.payload
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var useCase: UseCase
    private val screen = object : ScreenInstanceId {}
    /**
     * Dispatcher and Recorder share one screen id, so actions dispatched for this screen reach the
     * recorder.
     */
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val recorder = Recorder(dispatcher, screen)
    /**
     * Backs the UseCase's saved param, which the tests read back through getDradeNorParam.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("smart_entry_launch_test", Context.MODE_PRIVATE)
    private val affiliation = Url("https://org.example/affiliation")
    private val param = DradeNorParam("svc-1", "t-1")

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Gives svc-1 an entry URL; the success URL below is this URL with the link's tracking id
        // appended as a query parameter.
        backend.store.table("dradeNorServices")["svc-1"] = mutableMapOf("entryUrl" to "https://entry.example/svc-1")
        val userId = backend.store.addAccount("aoi@example.com", "secret-7", "Aoi").userId
        val api = testRetrofit(backend.store.issueToken(userId)).create(DradeNorUrlApi::class.java)
        // The UseCase keeps the param through SingleValueHolder over the preferences and fetches
        // the entry URL through the API.
        useCase = UseCase(SingleValueHolder(preferences), api)
    }

    @After
    fun tearDown() = backend.stop()

    /** A repository whose refresh gives [result]; the creator calls nothing else on it. */
    private fun refreshing(result: CardRefreshResult): VirtualCardRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VirtualCardRepository::class.java)) { _, method, _ ->
            if (method.name == "refreshVirtualCard") result else error("not used: ${method.name}")
        } as VirtualCardRepository

    /**
     * Dispatchers.Unconfined starts the creator's coroutine on the calling thread. Idling the main
     * looper then delivers whatever was posted to it, so the states are complete when they are
     * read.
     */
    private fun follow(result: CardRefreshResult, link: DradeNorParam = param): List<VirtualCardState> = runBlocking {
        val creator = DradeNorUrlFetchActionCreator(
            ApiErrorHandler({}, { false }), dispatcher, CoroutineScope(Dispatchers.Unconfined), useCase, refreshing(result),
        )
        creator.createActions(link, affiliation, false)
        shadowOf(Looper.getMainLooper()).idle()
        recorder.states
    }

    @Test
    fun aUserWithACardGetsTheServicesEntryUrlAndTheSavedParamIsUsedUp() {
        // A param for the same service but with another tracking id is saved first. The URL still
        // uses the link's t-1, and afterwards the saved param reads null.
        runBlocking { useCase.execute(DradeNorParam("svc-1", "old")) }

        val states = follow(CardRefreshResult.WithId(VirtualCardId("card-1")))

        // Cancelled is dispatched before the result state.
        assertEquals(VirtualCardState.Cancelled, states.first())
        val success = states.last() as VirtualCardState.Success
        assertEquals("https://entry.example/svc-1?trackingId=t-1", success.url.toString())
        assertEquals("svc-1", success.serviceId)
        assertNull(runBlocking { useCase.getDradeNorParam() })
    }

    @Test
    fun theCardStateDecidesWhereALinkWithoutAUsableCardGoes() {
        // No card yet: registration comes first.
        assertEquals(VirtualCardState.VirtualCardUnregistered(param, false), follow(CardRefreshResult.Available).last())
        // The card is still being read: the param is kept for later.
        assertEquals(VirtualCardState.VirtualCardDigitizing(param, false), follow(CardRefreshResult.Processing()).last())
        // Read after the Processing case: the saved param now equals the link's param.
        assertEquals(param, runBlocking { useCase.getDradeNorParam() })
        // The organization does not allow virtual cards.
        assertEquals(VirtualCardState.VirtualCardForbiddenByAdmin(affiliation), follow(CardRefreshResult.Forbidden).last())
    }

    @Test
    fun aLinkWithoutAServiceIdStopsAtLoading() {
        // With an empty service id the recorder holds exactly Cancelled and Loading, and no result
        // state follows.
        assertEquals(listOf(VirtualCardState.Cancelled, VirtualCardState.Loading), follow(CardRefreshResult.Available, DradeNorParam("", null)))
    }
}
