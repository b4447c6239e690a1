/*
 * Runs the department-follow action creators against a BackendServer seeded with 35 departments
 * and three users, through a TallaDexUseCase signed in as the test account. Creators launch on
 * either a SupervisorJob scope or a screen lifecycle scope and dispatch their results through a
 * screen-scoped Dispatcher. ColleagueBalloonStore holds the department list, TallaDexReducer holds
 * the followed-list state, and BulkFollowReducer emits one outcome per bulk operation. settle
 * waits for the launched jobs and then idles the main looper, so each check sees finished state.
 * Follows are read straight from the server's userFollows table.
 */
package app.talladex

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import api.FollowingApi
import api.testRetrofit
import app.department.follow.BulkFollowResult
import app.department.follow.ColleaguesListState
import app.department.follow.DepartmentListState
import app.department.follow.PagingState
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import backend.BackendServer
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
class DepartmentFollowFluxTest {
    private lateinit var backend: BackendServer
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope, so later
     * creators can still launch after a failed request.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val errors = ApiErrorHandler({}, { false })
    private lateinit var useCase: TallaDexUseCase
    /**
     * A plain LifecycleRegistry, used only for its lifecycleScope; it is never moved past its
     * initial state.
     */
    private val screenLifecycle = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        val departments = backend.store.table("udepartments")
        // d-00 has no parents, and each of the 34 teams lists it as parent, giving 35 departments
        // in all.
        departments["d-00"] = mutableMapOf("id" to "d-00", "name" to "Head Office")
        for (i in 1..34) {
            val id = "d-%02d".format(i)
            departments[id] = mutableMapOf("id" to id, "name" to "Team $i",
                "parents" to listOf(mapOf("id" to "d-00", "name" to "Head Office", "parents" to emptyList<Any>())))
        }
        val users = backend.store.table("users")
        // d-01 has two members and d-02 has one, so a bulk follow of d-01 must follow exactly u-2
        // and u-3.
        users["u-2"] = mutableMapOf("id" to "u-2", "name" to "Hanako", "udepartmentId" to "d-01")
        users["u-3"] = mutableMapOf("id" to "u-3", "name" to "Jiro", "udepartmentId" to "d-01")
        users["u-4"] = mutableMapOf("id" to "u-4", "name" to "Saburo", "udepartmentId" to "d-02")
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val api = testRetrofit(backend.store.issueToken(me.userId)).create(FollowingApi::class.java)
        useCase = TallaDexUseCase(TallaDexRepositoryImpl(api, PerSameUserPreferences(prefs), OptionHolder()))
    }

    @After
    fun tearDown() = backend.stop()

    private fun settle() {
        // Joins the children that exist at this moment in both scopes; a job launched afterwards
        // by one of them is not awaited.
        runBlocking {
            (scope.coroutineContext[Job]!!.children + screenLifecycle.lifecycleScope.coroutineContext[Job]!!.children).toList().joinAll()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Keeps the part of each userFollows key after its first '/', which gives the user ids
     * compared below.
     */
    private fun followed() = backend.store.table("userFollows").keys.map { it.substringAfter('/') }.toSet()

    @Test
    fun theDepartmentsComeFromTheServerWithTheirParentsPageByPage() {
        val store = ColleagueBalloonStore(dispatcher, screen)
        FetchDepartmentListActionCreator(dispatcher, scope, errors, useCase).execute(PageNumber(1))
        settle()
        var shown = store.state.value as DepartmentListState.ListState
        // Page 1 holds 30 rows: Head Office first, with an empty parent name and not marked as a
        // child, then Team 1 with Head Office as its parent.
        assertEquals(30, shown.viewProperty.items.size)
        assertEquals("" to false, shown.viewProperty.items[0].let { it.parentDepartmentName to it.isChildDepartment })
        assertEquals("Team 1" to "Head Office", shown.viewProperty.items[1].let { it.departmentName to it.parentDepartmentName })
        assertEquals(true, shown.canLoadNextPageByScrolling)

        FetchDepartmentListActionCreator(dispatcher, scope, errors, useCase).execute(PageNumber(2))
        settle()
        shown = store.state.value as DepartmentListState.ListState
        // Page 2 adds the remaining 5 rows, 35 in all, and scrolling loads no further page.
        assertEquals(35, shown.viewProperty.items.size)
        assertEquals(false, shown.canLoadNextPageByScrolling)
    }

    @Test
    fun aSearchOnlyListsMatchingDepartmentsAndAFailedNextPageKeepsTheRows() {
        val store = ColleagueBalloonStore(dispatcher, screen)
        FetchDepartmentListWithQueryActionCreator(dispatcher, screenLifecycle.lifecycleScope, errors, useCase).execute(PageNumber(1), "team 3")
        settle()
        val shown = store.state.value as DepartmentListState.ListState
        // The lower-case query still finds Team 3 and Team 30 to 34, six rows in all.
        assertEquals(listOf("Team 3", "Team 30", "Team 31", "Team 32", "Team 33", "Team 34"), shown.viewProperty.items.map { it.departmentName })

        // Stopping the server makes the next page request fail at the network.
        backend.stop()
        FetchDepartmentListActionCreator(dispatcher, scope, errors, useCase).execute(PageNumber(2))
        settle()
        // a network failure resets paging to ERROR and keeps the six rows
        assertEquals(PagingState.ERROR, (store.state.value as DepartmentListState.ListState).pagingState)
        assertEquals(6, (store.state.value as DepartmentListState.ListState).viewProperty.items.size)
    }

    @Test
    fun bulkFollowingADepartmentFollowsItsMembersAndAsksTheFollowedListToReload() {
        val list = TallaDexReducer(dispatcher, screen)
        // Starting from Idle makes the change to Retry visible as the result of the bulk follow.
        list.setState(ColleaguesListState.Idle)
        BulkFollowActionCreator(dispatcher, scope, errors, useCase).execute("d-01")
        settle()
        assertEquals(setOf("u-2", "u-3"), followed())
        // The same Retry object is the signal that the followed list should be reloaded.
        assertSame(ColleaguesListState.Retry, list.state.value)

        BulkUnfollowActionCreator(dispatcher, scope, errors, useCase).execute("d-01")
        settle()
        // The bulk unfollow removes both follows again.
        assertEquals(emptySet<String>(), followed())
    }

    @Test
    fun aFailedBulkFollowChangesNothingAndIsNotAnErrorOfTheDepartmentList() {
        val store = ColleagueBalloonStore(dispatcher, screen)
        store.setState(DepartmentListState.Empty)
        // A query with no match fills the list with zero rows, replacing the preset Empty.
        FetchDepartmentListWithQueryActionCreator(dispatcher, screenLifecycle.lifecycleScope, errors, useCase).execute(PageNumber(1), "x")
        settle()
        // an empty search is a list without rows, not an error
        assertEquals(0, (store.state.value as DepartmentListState.ListState).viewProperty.items.size)
        // d-99 is not among the seeded departments.
        BulkFollowActionCreator(dispatcher, scope, errors, useCase).execute("d-99")
        settle()
        // the bulk follow's own failure is not the list's: the list stays as it is
        assertEquals(0, (store.state.value as DepartmentListState.ListState).viewProperty.items.size)
        assertEquals(emptySet<String>(), followed())
    }

    @Test
    fun eachBulkFollowReportsItsOutcomeOnce() {
        val reported = mutableListOf<BulkFollowResult>()
        val results = BulkFollowReducer(dispatcher, screen)
        // The collector subscribes at once through Unconfined, so no outcome emitted after this
        // line is missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { results.events.collect { reported += it } }
        BulkFollowActionCreator(dispatcher, scope, errors, useCase).execute("d-01")
        settle()
        BulkUnfollowActionCreator(dispatcher, scope, errors, useCase).execute("d-01")
        settle()
        // The unknown department reports UNKNOWN_ERROR, and the request made after the server
        // stops reports NETWORK_ERROR.
        BulkFollowActionCreator(dispatcher, scope, errors, useCase).execute("d-99")
        settle()
        backend.stop()
        BulkFollowActionCreator(dispatcher, scope, errors, useCase).execute("d-02")
        settle()
        // The collector is cancelled before the assertion so the list can no longer change.
        collector.cancel()
        assertEquals(
            listOf(
                BulkFollowResult.SUCCESS_BULK_FOLLOW,
                BulkFollowResult.SUCCESS_BULK_UNFOLLOW,
                BulkFollowResult.UNKNOWN_ERROR,
                BulkFollowResult.NETWORK_ERROR,
            ),
            reported,
        )
    }
}
