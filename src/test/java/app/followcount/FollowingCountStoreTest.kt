/*
 * Exercises FollowingCountStore with a real fetch against a local BackendServer seeded with two
 * follows. creator wires Retrofit, preferences backed by SharedPreferences, and the use case into
 * a FetchFollowingCountActionCreator that runs on the test's own scope. settle waits for that
 * scope's child coroutines and then drains the main looper, so a state read after it reflects
 * every action dispatched so far. Follow and unfollow actions then adjust or reset the shown
 * count.
 */
package app.followcount

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.FollowingApi
import api.testRetrofit
import app.count.OptionValue
import app.error.ApiErrorHandler
import app.follow.FollowColleagueState
import app.follow.FollowCountState
import backend.BackendServer
import com.welrerio.domain.entity.UserId
import data.local.OptionHolder
import data.local.PerSameUserPreferences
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
import screeninstance.ScreenInstanceId
import talladex.data.TallaDexRepositoryImpl
import talladex.usecase.TallaDexUseCase

@RunWith(RobolectricTestRunner::class)
class FollowingCountStoreTest {
    private lateinit var backend: BackendServer
    /**
     * An anonymous ScreenInstanceId; the dispatcher and the store built from it share that screen
     * identity.
     */
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * The explicit SupervisorJob gives settle a parent whose children are the launched fetches,
     * and a failing child does not cancel its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val store = FollowingCountStore(dispatcher, screen)
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        // Keys take the form user-1/<colleague>; the count test expects both rows to be counted,
        // which holds only if the account added in setUp is user-1.
        listOf("u-2", "u-3").forEach { backend.store.table("userFollows")["user-1/$it"] = mutableMapOf("colleagueId" to it) }
    }

    @After
    fun tearDown() = backend.stop()

    private fun creator(token: String): FetchFollowingCountActionCreator {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val api = testRetrofit(token).create(FollowingApi::class.java)
        val useCase = TallaDexUseCase(TallaDexRepositoryImpl(api, PerSameUserPreferences(prefs), OptionHolder()))
        return FetchFollowingCountActionCreator(dispatcher, scope, ApiErrorHandler({}, { false }), useCase)
    }

    private fun settle() {
        // joinAll waits only for children present at that moment; work launched later needs
        // another settle.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFollowingCountComesFromTheServerAndFollowsAdjustIt() {
        creator(token).execute()
        settle()
        assertEquals(FollowCountState.Count(2), store.state.value)

        // The follow state carries Cached(3), and the store takes that value as the new count
        // rather than adding one to 2.
        dispatcher.dispatch(FollowingCountStateAction(FollowColleagueState(UserId("u-4"), true, OptionValue.Cached(3))))
        settle()
        assertEquals(FollowCountState.Count(3), store.state.value)
        dispatcher.dispatch(FollowingCountStateAction(FollowColleagueState(UserId("u-4"), false, OptionValue.OptionValueDefaults)))
        settle()
        // An unfollow carrying OptionValueDefaults gives no count to show, and the store falls
        // back to Loading.
        assertEquals(FollowCountState.Loading, store.state.value)
    }

    @Test
    fun aFollowChangeBeforeAnyCountIsShownIsDropped() {
        // Idle is set directly through a payload action, before any count has arrived.
        dispatcher.dispatch(FollowingCountPayloadAction(FollowCountState.Idle))
        dispatcher.dispatch(FollowingCountStateAction(FollowColleagueState(UserId("u-4"), true, OptionValue.Cached(3))))
        settle()
        // The follow change is dropped while the state is Idle, even though it carries a cached
        // count.
        assertEquals(FollowCountState.Idle, store.state.value)
    }

    @Test
    fun aCountRequestThatCannotReachTheServerSetsTheCountError() {
        // With the server stopped, the fetch cannot connect and the store ends in Error.
        backend.stop()
        creator(token).execute()
        settle()
        assertEquals(FollowCountState.Error, store.state.value)
    }
}
