/*
 * Exercises the colleague-following list end to end. Each test starts a local BackendServer seeded
 * with an account and colleagues, and builds a TallaDexUseCase over a Retrofit FollowingApi that
 * carries that account's token. TallaDexLoader or ToggleFollowingStateActionCreator then sends its
 * results through the shared Dispatcher. Those results reach TallaDexReducer, whose state the
 * tests read through shown(), or ToggleFollowingErrorStore, whose events one test collects. All
 * work runs in scope, so every action call is followed by settle() before anything is asserted.
 */
package app.talladex

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.FollowingApi
import api.testRetrofit
import app.department.follow.ColleaguesListState
import app.department.follow.FollowError
import app.department.follow.PagingState
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import backend.BackendServer
import com.welrerio.domain.entity.UserId
import dalvivel.TallaDexUseCase
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import talladex.data.TallaDexRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class TallaDexListFluxTest {
    /**
     * Started fresh in setUp and stopped in tearDown; some tests stop it early so that later calls
     * fail.
     */
    private lateinit var backend: BackendServer
    /**
     * This one screen instance is handed to the dispatcher and to every reducer or store built in
     * these tests.
     */
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * SupervisorJob keeps the scope alive when one launched child fails, so a failed call in one
     * step does not cancel the later steps of the same test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val errors = ApiErrorHandler({}, { false })
    private val store = TallaDexReducer(dispatcher, screen)
    private lateinit var useCase: TallaDexUseCase

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        val users = backend.store.table("users")
        // Seeds u-10 to u-44, which is 35 users. Every one except u-11 gets a follow record,
        // leaving 34 followed colleagues and one known but unfollowed user.
        for (i in 10..44) {
            users["u-$i"] = mutableMapOf("id" to "u-$i", "name" to "Colleague $i", "udepartmentName" to "Sales")
            if (i != 11) backend.store.table("userFollows")["${me.userId}/u-$i"] = mutableMapOf("colleagueId" to "u-$i")
        }
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val api = testRetrofit(backend.store.issueToken(me.userId)).create(FollowingApi::class.java)
        // The preferences come from a Robolectric-backed SharedPreferences file, and the
        // repository is built over the token-carrying API.
        useCase = TallaDexUseCase(TallaDexRepositoryImpl(api, PerSameUserPreferences(prefs), OptionHolder()))
    }

    @After
    fun tearDown() = backend.stop()

    private fun settle() {
        // Waits for every coroutine launched into scope so far, then runs whatever is queued on
        // the main looper, so results posted there are applied before the assertions read state.
        // The !! holds because the scope was created with a Job.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun load(page: Int) {
        // A new loader is built for each call; the page number is the only input that changes
        // between calls.
        TallaDexLoader(dispatcher, scope, errors, useCase).execute(PageNumber(page))
        settle()
    }

    /**
     * This is a cast, so a test fails with ClassCastException if the store is in any other state,
     * such as Retry or Error.
     */
    private fun shown() = store.state.value as ColleaguesListState.ListState

    @Test
    fun theFollowedColleaguesComeFromTheServerPageByPage() {
        load(1)
        // Page 1 holds 30 of the 34 followed colleagues, which is why hasNext is expected to be
        // true here.
        assertEquals(30, shown().viewProperty.items.size)
        assertEquals("Colleague 10", shown().viewProperty.items[UserId("u-10")]!!.name)
        assertEquals(true, shown().viewProperty.hasNext)
        load(2)
        // the second page is appended: 34 followed colleagues in all (u-11 is not followed)
        assertEquals(34, shown().viewProperty.items.size)
        assertEquals(false, shown().viewProperty.hasNext)
        assertEquals(PageNumber(2), shown().currentPage)
        assertEquals(PagingState.NONE, shown().pagingState)
    }

    @Test
    fun unfollowingAShownColleagueReachesTheServerAndPatchesTheRow() {
        load(1)
        // The second argument is the current following state. true here leads to an unfollow: only
        // the u-12 row flips, while u-13 stays followed.
        ToggleFollowingStateActionCreator(dispatcher, scope, errors, useCase).execute(UserId("u-12"), true)
        settle()
        assertEquals(null, backend.store.table("userFollows")["user-1/u-12"])
        assertEquals(false, shown().viewProperty.items[UserId("u-12")]!!.isFollowing)
        assertEquals(true, shown().viewProperty.items[UserId("u-13")]!!.isFollowing)
    }

    @Test
    fun followingSomeoneNotShownAsksForAReload() {
        load(1)
        // u-11 is not on the loaded list, so after following it the store switches to Retry
        // instead of patching a row.
        ToggleFollowingStateActionCreator(dispatcher, scope, errors, useCase).execute(UserId("u-11"), false)
        settle()
        assertEquals(mapOf("colleagueId" to "u-11", "userId" to "user-1"), backend.store.table("userFollows")["user-1/u-11"])
        assertSame(ColleaguesListState.Retry, store.state.value)
    }

    @Test
    fun aNextPageThatCannotBeLoadedKeepsTheShownRowsAndMarksPagingFailed() {
        load(1)
        // Stopping the server after page 1 makes the page-2 request fail, while the 30 rows
        // already shown stay in state.
        backend.stop()
        load(2)
        assertEquals(30, shown().viewProperty.items.size)
        assertEquals(PagingState.ERROR, shown().pagingState)
    }

    @Test
    fun aFirstPageThatCannotBeLoadedIsAnError() {
        // With no page loaded yet, the failure replaces the whole state with Error rather than
        // setting a paging error.
        backend.stop()
        load(1)
        assertSame(ColleaguesListState.Error, store.state.value)
    }

    @Test
    fun aFollowChangeTheServerRefusesOrCannotReachIsReportedOnceAsAnError() {
        val reported = mutableListOf<FollowError>()
        val errorStore = ToggleFollowingErrorStore(dispatcher, screen)
        // Unconfined runs the collector at once up to its first suspension, so it is subscribed
        // before the first action runs and no event is missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { errorStore.events.collect { reported += it } }
        // "nobody" has no user record, so the server refuses this follow. The second call fails
        // because the server is down, and exactly these two events must arrive, in order.
        ToggleFollowingStateActionCreator(dispatcher, scope, errors, useCase).execute(UserId("nobody"), false)
        settle()
        backend.stop()
        ToggleFollowingStateActionCreator(dispatcher, scope, errors, useCase).execute(UserId("u-12"), true)
        settle()
        collector.cancel()
        assertEquals(listOf(FollowError.UNKNOWN_ERROR, FollowError.NETWORK_ERROR), reported)
    }
}
