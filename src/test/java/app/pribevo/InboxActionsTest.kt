/*
 * Runs the inbox's action creators against a BackendServer seeded for each test with one account
 * and two standard suggested cards, s1 and s2, and checks the actions each creator dispatches.
 * Recorder is a store on the same screen that keeps the actions it handles, and dispatched idles
 * the main looper first because delivery happens there. The repository is built from a Retrofit
 * client holding the account's token, and config wraps it afresh on each read. The tests cover
 * fetching, dismissing, undoing, never-show-again and taking a card in, including calls on an id
 * the server does not hold.
 */
package app.pribevo

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import api.SuggestedTelvaViaApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.state.FormResult
import app.telvavia.candidates.CandidatesCountState
import app.telvavia.inbox.BinaryCache
import app.telvavia.inbox.BusinessCardRepository
import app.telvavia.inbox.CompanyRepository
import app.telvavia.inbox.ItemSection
import app.telvavia.inbox.TagRepository
import app.telvavia.inbox.UserRepository
import app.telvavia.inbox.ZenroZaRepository
import backend.BackendServer
import candidate.CandidateItem.StandardCandidateItem
import candidate.CandidateState
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import event.Action
import event.ApiClient
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import priretro.ConfigHolder
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** The inbox's action creators against the backend stand-in: what each one dispatches after its server call. */
@RunWith(RobolectricTestRunner::class)
class InboxActionsTest {
    /**
     * Built on the shared dispatcher and screen, it receives the creators' actions for this screen
     * and keeps them in the order handled.
     */
    private class Recorder(dispatcher: Dispatcher, id: ScreenInstanceId) : FluxStore<Unit>(dispatcher, id) {
        val actions = mutableListOf<Action>()
        override fun handleAction(action: Action) {
            actions += action
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var repository: ZenroZaRepository
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val recorder = Recorder(dispatcher, screen)
    /**
     * Unconfined runs each launched coroutine on the calling thread until its first suspension.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val s1 = TranscriptionSuggestedTelvaViaId("s1")

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val userId = backend.store.addAccount("yuki@example.com", "secret-7", "Yuki").userId
        val suggestions = backend.store.table("suggestedBizCards")
        for (id in listOf("s1", "s2")) {
            // Each card belongs to the seeded user and has standard status; its company name is
            // Acme followed by the id, which the fetch test reads back.
            suggestions[id] = mutableMapOf(
                "transcriptionSuggestedTelvaViaId" to id, "userId" to userId, "status" to "standard",
                "companyName" to "Acme $id", "email" to "mori@$id.example",
            )
        }
        repository = ZenroZaRepository(
            testRetrofit(backend.store.issueToken(userId)).create(SuggestedTelvaViaApi::class.java),
            ApiErrorHandler({}, { false }),
            TagRepository(), BusinessCardRepository(), CompanyRepository(), UserRepository(), BinaryCache(), ItemSection(),
        )
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * A getter, so each creator receives a new ConfigHolder around the repository built in setUp.
     */
    private val config get() = ConfigHolder(RepositoryHolder(repository))

    private fun dispatched(): List<Action> {
        shadowOf(Looper.getMainLooper()).idle()
        return recorder.actions
    }

    @Test
    fun fetchingDispatchesTheServersCandidates() = runBlocking {
        FetchCandidatesExecuteSuspend(FetchCandidatesDependencies(mockScope(), dispatcher, config))
        // single() requires the fetch to dispatch exactly one action.
        val fetched = dispatched().single() as CandidateListAction.Fetched
        assertEquals(listOf("Acme s1", "Acme s2"), fetched.items.map { it.companyName })
        // fetchCount asks the server again, and the two seeded cards should give Success(2).
        assertEquals(CandidatesCountState.Success(2), CandidatesCountState.from(repository.fetchCount()))
    }

    @Test
    fun dismissThenUndoDispatchesIdleThenSucceeded() = runBlocking {
        DismissCandidateCoroutine(DismissCandidateActionCreator(dispatcher, config, scope), s1).execute()
        UndoDismissCoroutine(UndoDismissActionCreator(dispatcher, config, scope), s1, CandidateState.REMOVED).execute()
        // The dismiss reports IdleState and the undo reports Succeed with the id; both are
        // collected together after one looper idle.
        assertEquals(listOf(TakeInCandidateIdleAction.IdleState, TakeInCandidateResultAction.Succeed(s1)), dispatched())
    }

    @Test
    fun refusedChangesDispatchTheirFailureWithTheCandidate() = runBlocking {
        // s9 was never seeded, so the server refuses the dismiss.
        val s9 = TranscriptionSuggestedTelvaViaId("s9")
        DismissCandidateCoroutine(DismissCandidateActionCreator(dispatcher, config, scope), s9).execute()
        // s1 has not been dismissed in this test, and both the undo and the never-show-again call
        // on it are expected to fail.
        UndoDismissCoroutine(UndoDismissActionCreator(dispatcher, config, scope), s1, CandidateState.REMOVED).execute()
        NeverShowAgainExecute(NeverShowAgainDependencies(dispatcher, config, scope), s1)
        assertEquals(
            listOf(
                TakeInCandidateIdleAction.Failed(s9),
                TakeInCandidateResultAction.Error(s1, CandidateState.REMOVED),
                NeverShowAgainAction.Failed(s1),
            ),
            dispatched(),
        )
    }

    @Test
    fun neverShowAgainAfterDismissSucceeds() = runBlocking {
        DismissCandidateCoroutine(DismissCandidateActionCreator(dispatcher, config, scope), s1).execute()
        NeverShowAgainExecute(NeverShowAgainDependencies(dispatcher, config, scope), s1)
        // Unlike the previous test, s1 is dismissed first, which lets never-show-again succeed.
        assertEquals(listOf(TakeInCandidateIdleAction.IdleState, NeverShowAgainAction.Succeeded), dispatched())
    }

    @Test
    fun takingInPostsTheEditedCandidateAndCompletesAfterTheTimer() = runBlocking {
        val creator = TakeInTelvaViaActionCreator(dispatcher, config, scope)
        val request = StandardCandidateItem(
            s1, null, "Acme Holdings", "Mori", "Aya", "Sales", "Lead", "aya@acme.example", "03-0000-1111", null, null,
            Address("100-0001", "Tokyo", "Chiyoda", "1-1", null), emptyList(), true,
        )
        val result = AtomicReference<FormResult?>()
        // The task runs in a coroutine of runBlocking, and its Job is handed to the observer as
        // the timer; the expected actions are OneSecPassed and then AllProcessCompleted, both with
        // FormSuccess.
        val timer = launch { TakeInTelvaViaTask(creator, request, result).execute() }
        TakeInTelvaViaObserver(creator, request, result, timer).execute()
        assertEquals(
            listOf(TakeInAction.OneSecPassed(s1, FormResult.FormSuccess), TakeInAction.AllProcessCompleted(s1, FormResult.FormSuccess)),
            dispatched(),
        )
        // Exactly one card is expected to be stored, holding the request's edited company and
        // department, the share flag and an empty tag list.
        val card = backend.store.table("bizCards").values.single()
        assertEquals("Acme Holdings", card["companyName"])
        assertEquals("Sales", card["departmentName"])
        assertEquals(true, card["telvaViaShareFlag"])
        assertEquals(emptyList<String>(), card["tagIds"])
    }

    /**
     * createUnsafe skips LifecycleRegistry's main-thread checks; this test never moves the
     * registry from its initial state.
     */
    private fun mockScope() = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }.lifecycleScope
}
