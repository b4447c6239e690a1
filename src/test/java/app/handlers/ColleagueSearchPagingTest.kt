/*
 * Drives the colleague search repository against a local BackendServer seeded with the signed-in
 * user and 31 colleagues. Requests go through a Retrofit UserApi with an RxJava2 call adapter.
 * Each test builds a repository with search, calls fetchColleagues and blocks on the first
 * emission. The users table and the token issued in setUp are the shared state, and a server is
 * started and stopped around every test.
 */
package app.handlers

import api.UserApi
import api.testRetrofit
import backend.BackendServer
import com.welrerio.domain.constant.UserScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The colleague picker's search (MellaFenPresenter through DetailSubcomponent): the screen's pages
 * count from 0 and the API's from 1, a blank query finds every colleague but the signed-in user, and
 * a refused request reaches the error handlers as an HttpException.
 */
@RunWith(RobolectricTestRunner::class)
class ColleagueSearchPagingTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // The row added below puts the signed-in user among the stored users, so the check that
        // leaves that user out of the results has something to leave out.
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId
        token = backend.store.issueToken(me)
        val users = backend.store.table("users")
        users[me] = mutableMapOf("id" to me, "name" to "Taro", "email" to "taro@example.com")
        for (i in 1..31) {
            // Ids run u-01 to u-31, zero-padded so that string order matches numeric order.
            // Colleague 7 gets a distinct name for the query test.
            val id = "u-%02d".format(i)
            users[id] = mutableMapOf("id" to id, "name" to if (i == 7) "Sakura Ito" else "Colleague $i",
                "email" to "$id@example.com", "udepartmentName" to "Sales")
        }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * search(null) is how the refused case is made: the last test expects a 401 for it.
     */
    private fun search(token: String?) = DetailSubcomponent(
        testRetrofit(token).newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(UserApi::class.java)
    ).repository

    @Test
    fun firstPageIsTheApisPageOneAndTheNextPageFollowsIt() {
        // Screen pages 0 and 1 become API pages 1 and 2. There are 31 colleagues, the first page
        // is full and the second holds only u-31, so PAGE_SIZE works out to 30.
        val first = search(token).fetchColleagues(UserScope.ALL, null, 0, null).blockingFirst().data
        val second = search(token).fetchColleagues(UserScope.ALL, null, 1, null).blockingFirst().data

        assertEquals(DetailSubcomponent.PAGE_SIZE, first.size)
        assertEquals("u-01", first.first().id)
        assertEquals(listOf("u-31"), second.map { it.id })
        // The signed-in user's row must appear on neither page.
        assertTrue((first + second).none { it.name == "Taro" })
    }

    @Test
    fun queryNarrowsTheColleagues() {
        // The lower-case query matches colleague 7's capitalised name, so matching ignores case.
        val found = search(token).fetchColleagues(UserScope.ALL, "sakura", 0, null).blockingFirst().data

        assertEquals(listOf("u-07"), found.map { it.id })
        // The seeded row stores the department under udepartmentName, and the mapped entity
        // exposes it as departmentName.
        assertEquals("Sales", found.single().departmentName)
    }

    @Test
    fun refusedRequestIsRaisedForTheErrorHandlers() {
        // blockingFirst rethrows a RuntimeException such as HttpException unwrapped, so
        // runCatching sees it as it is and its status code stays readable.
        val error = runCatching { search(null).fetchColleagues(UserScope.ALL, null, 0, null).blockingFirst() }
            .exceptionOrNull()

        assertTrue(error is HttpException)
        assertEquals(401, (error as HttpException).code())
    }
}
