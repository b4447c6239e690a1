/*
 * Runs InitializeStartDestinationActionCreator for several launch modes against a proxied
 * VirtualCardRepository, and records every ViewerData that StartDestinationStore emits. Each run
 * builds its own screen id, dispatcher, store and scope, so runs within one test share no state.
 */
package app.virtualcard.sendback

import android.os.Looper
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import app.virtualcard3.VirtualCardSelection
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.router.VirtualCardModuleRouter.LaunchMode
import event.ApiClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.CandidateRequestState
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** Which screen the virtual card flow opens on, from the launch mode and what the server holds. */
@RunWith(RobolectricTestRunner::class)
class InitializeStartDestinationActionCreatorTest {

    /** The repository answers of one launch: whether a card exists, and the digitizing candidate. */
    private class Server(val cardExists: Boolean, val candidate: CandidateVirtualCard?)

    /**
     * Dynamic proxy that answers repository calls by method name. Both existence checks return
     * cardExists, the terms call returns NotFound, and init and the list call return the
     * candidate. Any other method throws with its name, so an unexpected call fails the test.
     */
    private fun repository(server: Server) = Proxy.newProxyInstance(
        VirtualCardRepository::class.java.classLoader,
        arrayOf(VirtualCardRepository::class.java),
    ) { _, method, _ ->
        when (method.name) {
            "isExist", "getVirtualCardPendingViewStart" -> server.cardExists
            "getVirtualCardTerms" -> CandidateRequestState.NotFound
            "init", "getVirtualCardList" -> server.candidate
            else -> throw UnsupportedOperationException(method.name)
        }
    } as VirtualCardRepository

    /**
     * Builds a fresh flux stack for one launch and returns every state the store emitted, in
     * order.
     */
    private fun open(launchMode: LaunchMode, server: Server): List<ViewerData> {
        val screen = object : ScreenInstanceId {}
        val dispatcher = Dispatcher(ApiClient(), screen)
        val store = StartDestinationStore(dispatcher, screen)
        val shown = mutableListOf<ViewerData>()
        // observeForever collects every emitted state, Loading included, not just the last one.
        store.state.observeForever { shown += it }
        val creator = InitializeStartDestinationActionCreator(
            ApiErrorHandler({}, { false }), dispatcher, CoroutineScope(SupervisorJob()), repository(server), launchMode,
        )
        // createActions is a suspend call and is blocked on here. Idling the main looper
        // afterwards lets any value set through the main thread reach the observer before the list
        // is returned.
        runBlocking { creator.createActions() }
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    @Test
    fun theListOpensOnThePendingViewWhenTheUserHasACard() {
        val shown = open(LaunchMode.ListLaunch, Server(cardExists = true, candidate = null))

        assertEquals(listOf(ViewerData.Loading, ViewerData.Success(VirtualCardSelection.Pending)), shown)
    }

    @Test
    fun withoutACardOrCandidateTheListOpensCompleted() {
        val shown = open(LaunchMode.ListLaunch, Server(cardExists = false, candidate = null))

        assertSame(VirtualCardSelection.Completed, (shown.last() as ViewerData.Success).destination)
    }

    @Test
    fun smartEntryWithoutAVirtualCardOpensEmptyOrWaitsForTheCandidate() {
        val param = app.navigation2.DradeNorParam("service-1", null)

        // The two launches use the same mode and differ only in whether init returns a candidate.
        val none = open(LaunchMode.DradeNorVirtualCardUnregistered(param), Server(false, candidate = null))
        val some = open(LaunchMode.DradeNorVirtualCardUnregistered(param), Server(false, CandidateVirtualCard("c-1")))

        assertSame(VirtualCardSelection.Empty, (none.last() as ViewerData.Success).destination)
        assertSame(VirtualCardSelection.Loading, (some.last() as ViewerData.Success).destination)
    }

    @Test
    fun directLaunchesOpenTheScreenTheyName() {
        // Even with no card and no candidate on the server, the QR launch opens on the card id it
        // was given.
        val qr = open(LaunchMode.QRCodeDirectly(VirtualCardId("card-9")), Server(false, null))

        assertEquals(VirtualCardSelection.QrCodeCard(VirtualCardId("card-9")), (qr.last() as ViewerData.Success).destination)
    }
}
