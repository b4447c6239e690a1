/*
 * Drives CompanyDetailTelvaViaFetchListActionCreator against a BackendServer seeded in setUp, and
 * reads the outcome from a ContentViewModel that shares the same Dispatcher and screen scope. The
 * creator launches its request in the test's own CoroutineScope, so each fetch is followed by
 * settle(). settle() waits for the launched coroutines and then idles the main looper, so that
 * work posted there has run before the state is read. The store is created as a field, so it
 * exists before any fetch is made.
 */
package app.api.result

import android.os.Looper
import api.CompaniesApi
import api.testRetrofit
import app.cardlist.CardListState
import app.error.ApiErrorHandler
import app.location.LocaleSetting
import app.model.SourceHolder
import app.ui.callbacks2.GaldaRiaItemViewProperty
import backend.BackendServer
import com.welrerio.domain.entity.CompanyId
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/** The company detail's card list: the company's cards, fifty a page, through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompanyCardListJobTest {
    private lateinit var backend: BackendServer
    private val screen = ScopeHolder.ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * SupervisorJob keeps the scope usable if one launched fetch fails, and its child jobs are
     * what settle() waits on.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val store = ContentViewModel(dispatcher, screen, ActionHolder(LocaleSetting))
    private lateinit var token: String

    /**
     * Builds one card row as a mutable map of fields; groupKey is the first letter of the last
     * name.
     */
    private fun card(id: String, companyId: String, lastName: String) = mutableMapOf<String, Any?>(
        "id" to id, "personId" to "p-$id", "companyId" to companyId, "userId" to "user-1",
        "entryStatus" to "AVAILABLE", "companyName" to "Acme $companyId", "isResigned" to false,
        "lastName" to lastName, "firstName" to "Taro", "address" to emptyMap<String, Any?>(),
        "newsSource" to "NONE", "isEcardExchanged" to false, "groupKey" to lastName.take(1),
    )

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        // 51 cards belong to company-9, one more than a page of fifty, so page 0 is full with a
        // next page and page 1 holds one card. The card under company-2 must never appear.
        val cards = backend.store.table("bizCards")
        (1..51).forEach { cards["c$it"] = card("c$it", "company-9", "Name$it") }
        cards["other"] = card("other", "company-2", "Elsewhere")
    }

    @After
    fun tearDown() = backend.stop()

    private fun settle() {
        // Takes the scope's child jobs alive at this moment and joins all of them. The !! holds
        // because a scope built on SupervisorJob() always has a Job.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The cast throws ClassCastException unless the store is in ShowList, so reading the ids also
     * checks that the list is shown.
     */
    private fun shownIds() = (store.state.value as CardListState.ShowList).bizCards
        .map { (it.source as GaldaRiaItemViewProperty).telvaViaId }

    @Test
    fun theCompanysCardsComeFiftyAPageAndTheNextPageAppends() {
        val fetch = CompanyDetailTelvaViaFetchListActionCreator(
            dispatcher, SourceHolder(testRetrofit(token).create(CompaniesApi::class.java)), scope, ApiErrorHandler({}, { false }),
        )
        // The first call asks for page 0 with true as its last argument. The second asks for page
        // 1 with false; only this pairing is exercised.
        fetch(0, CompanyId("company-9"), true)
        settle()
        assertEquals(50, shownIds().size)
        assertEquals(true, (store.state.value as CardListState.ShowList).hasNext)

        fetch(1, CompanyId("company-9"), false)
        settle()
        // 51 distinct ids after the second page show that it was appended to the first page's 50,
        // not swapped in for them.
        assertEquals(51, shownIds().toSet().size)
        assertEquals(false, "other" in shownIds())
        assertEquals(false, (store.state.value as CardListState.ShowList).hasNext)
    }
}
