/*
 * Exercises two action creators of the suggested card screen and records every action they
 * dispatch through a plain store. The reload creator is built on a repository that talks to the
 * local backend with a token for the one account made in setUp. Each call to reloader builds a
 * fresh repository and issues a new token. The tutorial reader reads a boolean from a cleared
 * preference file and dispatches it wrapped in GetTutorialReadFlagAction. Dispatched actions reach
 * the recorder only after the main looper is drained, so dispatched idles it before returning the
 * list.
 */
package pribevo

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.SuggestedTelvaViaApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.pribevo.CandidateListAction
import app.pribevo.GetTutorialReadFlagAction
import app.telvavia.inbox.BinaryCache
import app.telvavia.inbox.BusinessCardRepository
import app.telvavia.inbox.CompanyRepository
import app.telvavia.inbox.ItemSection
import app.telvavia.inbox.TagRepository
import app.telvavia.inbox.UserRepository
import app.telvavia.inbox.ZenroZaRepository
import backend.BackendServer
import com.google.android.gms.internal.measurement.RepositoryHolder
import data.local.SharedPreferenceHolder
import event.Action
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import tutorial.BizCardDependencies

/** The suggested card screen's reload (against the backend stand-in) and its tutorial flag. */
@RunWith(RobolectricTestRunner::class)
class SuggestedCardReloadAndTutorialTest {
    /**
     * Subclasses FluxStore only to append each delivered action to actions, in the order the
     * actions arrive.
     */
    private class Recorder(dispatcher: Dispatcher, id: ScreenInstanceId) : FluxStore<Unit>(dispatcher, id) {
        val actions = mutableListOf<Action>()
        override fun handleAction(action: Action) {
            actions += action
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var userId: String
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val recorder = Recorder(dispatcher, screen)
    /**
     * Unconfined starts launched work at once on the calling thread, so each execute call reads
     * the preference before the next line changes it.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        backend = BackendServer.start()
        userId = backend.store.addAccount("yuki@example.com", "secret-7", "Yuki").userId
    }

    @After
    fun tearDown() = backend.stop()

    private fun dispatched(): List<Action> {
        shadowOf(Looper.getMainLooper()).idle()
        return recorder.actions
    }

    private fun reloader(): ReloadActionCreator {
        val repository = ZenroZaRepository(
            testRetrofit(backend.store.issueToken(userId)).create(SuggestedTelvaViaApi::class.java),
            ApiErrorHandler({}, { false }),
            TagRepository(), BusinessCardRepository(), CompanyRepository(), UserRepository(), BinaryCache(), ItemSection(),
        )
        return ReloadActionCreator(dispatcher, scope, ConfigHolder(RepositoryHolder(repository)))
    }

    @Test
    fun eachReloadDispatchesTheCardsTheServerHoldsAtThatTime() = runBlocking {
        reloader().reloadCandidatesExecuteSuspend()
        // Inserted between the two reloads, so the first reload sees an empty table and the second
        // sees this single row owned by the account's userId.
        backend.store.table("suggestedBizCards")["s1"] = mutableMapOf(
            "transcriptionSuggestedTelvaViaId" to "s1", "userId" to userId, "status" to "standard",
            "companyName" to "Acme s1", "email" to "mori@s1.example",
        )
        reloader().reloadCandidatesExecuteSuspend()
        val actions = dispatched()
        // Each Fetched action carries the whole list from its own request; the second list is not
        // merged into the first.
        assertEquals(
            listOf(emptyList(), listOf("Acme s1")),
            actions.map { action -> (action as CandidateListAction.Fetched).items.map { it.companyName } },
        )
    }

    @Test
    fun tutorialShowsUntilItsReadFlagIsStored() = runBlocking {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("inbox-tutorial", Context.MODE_PRIVATE)
        // commit writes synchronously, so the first read below finds no flag left over from an
        // earlier run.
        prefs.edit().clear().commit()
        val reader = BizCardDependencies(scope, dispatcher, SharedPreferenceHolder(prefs))
        reader.getTutorialReadFlagExecute()
        prefs.edit().putBoolean("KEY_TUTORIAL_TELVAVIA_INBOX_CANDIDATE_READ", true).commit()
        reader.getTutorialReadFlagExecute()
        // The dispatched value is the opposite of the stored flag: it is true while the read key
        // is absent and false once that key is stored as true.
        assertEquals(listOf(GetTutorialReadFlagAction(true), GetTutorialReadFlagAction(false)), dispatched())
    }
}
