/*
 * Runs TelvaViaDetailTagItemListFetchActionCreator through Retrofit against a local BackendServer
 * and reads the state that TelvaViaDetailTagStore aggregates on the shared dispatcher. setUp
 * starts the server, adds an account, issues its token, then seeds one card linked to one of two
 * tags; tearDown stops the server. fetch builds the creator, waits for every child job of the
 * SupervisorJob scope, then idles the main looper. This ensures the store has applied the result
 * before aggregatedPropertyModel is read. The tests cover a listed tag, an unknown card and a
 * stopped server.
 */
package bizcardtagstore

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BizCardsApi
import api.testRetrofit
import app.dispatch2.TelvaViaDetailTagItemViewProperty
import app.error.ApiErrorHandler
import backend.BackendServer
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagState
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** A card's tag list: the tags the user may see on it, and the error rows when they can't be had. */
@RunWith(RobolectricTestRunner::class)
class TelvaViaDetailTagItemListFetchActionCreatorTest {
    private lateinit var backend: BackendServer
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * A SupervisorJob keeps one failed child from cancelling the whole scope, so a second fetch in
     * the same test can still run.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val store = TelvaViaDetailTagStore(dispatcher, screen)
    private lateinit var token: String

    private fun tag(id: String, name: String, scope: String) = mutableMapOf<String, Any?>(
        "id" to id, "name" to name, "scope" to scope, "shareType" to "PRIVATE", "parentId" to "", "hasChildren" to false,
        "owner" to mapOf(
            "id" to "user-1", "name" to "Taro", "email" to "taro@example.com", "subEmail" to "",
            "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
            "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
        ),
    )

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        backend.store.table("bizCards")["card-1"] = mutableMapOf("id" to "card-1", "userId" to "user-1")
        backend.store.table("tags")["t-1"] = tag("t-1", "Expo 2026", "REFERABLE")
        backend.store.table("tags")["t-2"] = tag("t-2", "Not on this card", "REFERABLE")
        // The link row joins card and tag ids; only t-1 is linked to card-1, so t-2 must stay out
        // of the list.
        backend.store.table("bizCardTags")["card-1/t-1"] = mutableMapOf("bizCardId" to "card-1", "tagId" to "t-1")
    }

    @After
    fun tearDown() = backend.stop()

    private fun fetch(cardId: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TelvaViaDetailTagItemListFetchActionCreator(
            dispatcher, scope, testRetrofit(token).create(BizCardsApi::class.java), ApiErrorHandler({}, { false }),
            TelvaViaDetailTagItemViewProperty.ResourceProvider(context),
        ).execute(cardId)
        // Joins every child job of scope at this moment, so the request has finished before the
        // looper is idled.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCardsTagsAreListedWithTheirCreator() {
        fetch("card-1")
        val state = store.aggregatedPropertyModel.value as TelvaViaDetailTagState.LoadedState.Completed
        assertEquals(listOf("Expo 2026"), state.tagItems.map { it.name })
        // single() also fails unless exactly one tag was listed.
        assertTrue(state.tagItems.single().creatorName.text.contains("Taro"))
    }

    @Test
    fun anUnknownCardGivesTheUnknownErrorRowAndANetworkFailureTheRetryRow() {
        fetch("card-9")
        assertEquals(TelvaViaDetailTagState.UnknownErrorState, store.aggregatedPropertyModel.value)

        // With the server stopped the request cannot connect, which must give ErrorState rather
        // than UnknownErrorState.
        backend.stop()
        fetch("card-1")
        assertEquals(TelvaViaDetailTagState.ErrorState, store.aggregatedPropertyModel.value)
        // Restarted so that tearDown has a running server to stop.
        backend = BackendServer.start()
    }
}
