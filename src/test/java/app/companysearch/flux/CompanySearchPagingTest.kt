/*
 * Runs the paging action creator against a local backend server and reads both the rows handed to
 * the page callback and the search store's LiveData. The server is seeded before each test with
 * three companies, one of them owned by the signed-in account. The creator and the store share one
 * dispatcher, so the store sees what the creator dispatches. Each creator gets its own supervisor
 * scope and a Retrofit client carrying the token it is built with, which lets a test use a token
 * the server never issued.
 */
package app.companysearch.flux

import android.os.Looper
import api.CompaniesApi
import api.testRetrofit
import app.companysearch.CompanySearchOption
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import backend.BackendServer
import com.welrerio.domain.entity.CompanySearchResultItem
import companyquery.CompanyQuery
import drasalin.DrasaLinText
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qn.CompanySearchResultAction
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The company search result pages: a page's companies reach the list that asked for them, and the first page's
 * outcome decides what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class CompanySearchPagingTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = CompanySearchStore(dispatcher, screen)

    @Before
    fun setUp() {
        // A fresh server is started for each test and stopped in tearDown, so seeded rows do not
        // carry over between tests.
        backend = BackendServer.start()
        val user = backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId
        token = backend.store.issueToken(user)
        val companies = backend.store.table("companies")
        // Only this row names the account as owner, so the own-data test expects it alone.
        companies["c-1"] = mutableMapOf("id" to "c-1", "name" to "Example Trading", "ownerId" to user)
        companies["c-2"] = mutableMapOf("id" to "c-2", "name" to "North Trading")
        companies["c-3"] = mutableMapOf("id" to "c-3", "name" to "Harbor Logistics")
        // Both LiveData values are read through .value, so each gets an observer that keeps it
        // active for the whole test.
        store.stateLiveData.observeForever {}
        store.isResultEmpty.observeForever {}
    }

    @After
    fun tearDown() = backend.stop()

    private fun creator(query: String, scope: CompanyQuery, token: String = this.token) = CompanySearchPagingActionCreator(
        ApiErrorHandler({}, { false }),
        dispatcher,
        CoroutineScope(SupervisorJob()),
        testRetrofit(token).create(CompaniesApi::class.java),
        CompanySearchOption(DrasaLinText(query), scope),
    )

    private fun firstPage(creator: CompanySearchPagingActionCreator): List<CompanySearchResultItem>? {
        var rows: List<CompanySearchResultItem>? = null
        // The callback stores the page's rows; if it never runs, the helper returns null.
        runBlocking { creator.createActions(CompanySearchResultAction(PageNumber(1)) { rows = it }) }
        shadowOf(Looper.getMainLooper()).idle()
        return rows
    }

    @Test
    fun aPagesCompaniesReachTheListAndTheScreenShowsThem() {
        val rows = firstPage(creator("trading", CompanyQuery.All))

        // Only the two names containing Trading match the query, and they come back in the order
        // they were seeded.
        assertEquals(listOf("Example Trading", "North Trading"), rows!!.map { it.name.value })
        assertEquals(CompanySearchState.SUCCESS, store.stateLiveData.value)
        assertFalse(store.isResultEmpty.value!!)
    }

    @Test
    fun theOwnScopeKeepsOnlyTheUsersCompaniesAndNoMatchIsAnEmptyResult() {
        assertEquals(listOf("Example Trading"), firstPage(creator("trading", CompanyQuery.MyData))!!.map { it.name.value })

        // No seeded name matches, so the callback receives an empty list and the store flags the
        // result as empty.
        assertEquals(emptyList<CompanySearchResultItem>(), firstPage(creator("bakery", CompanyQuery.All)))
        assertTrue(store.isResultEmpty.value!!)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorAndIsRethrown() {
        // The catch takes Exception only, so the AssertionError thrown by fail is not swallowed
        // and still fails the test when nothing was thrown.
        try {
            firstPage(creator("trading", CompanyQuery.All, token = "unknown"))
            fail("the failed request is rethrown")
        } catch (expected: Exception) {
        }
        // Idled again because the idle inside firstPage is skipped when the call throws.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CompanySearchState.ERROR, store.stateLiveData.value)
    }
}
