/*
 * Runs CompanyLatestNewsListFetchActionCreator against a BackendServer started for each test.
 * Requests go through a Retrofit CompaniesApi using a token issued for one account. The result is
 * read from CompanyLatestNewsListFetchStateStore, which listens on the same Dispatcher. The fetch
 * helper builds a fresh creator for the given company id and executes it. It then joins the
 * scope's child coroutines and idles the main looper before reading the store. Setup seeds one
 * company with two news items whose published dates differ.
 */
package companynews.action

import android.os.Looper
import api.CompaniesApi
import api.testRetrofit
import app.company.state.ScreenState
import app.companydetail4.CompanyLatestNewsListFetchStateStore
import app.companynews2.CompanyNewsRepository
import app.error.ApiErrorHandler
import app.news.mapping.NewsCategory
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The company information tab's latest news section, fetched from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompanyLatestNewsListFetchActionCreatorTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    private val screenId = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screenId)
    /**
     * fetch joins the children of this scope's Job. Because it is a SupervisorJob, one failing
     * child does not cancel the scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val store = CompanyLatestNewsListFetchStateStore(dispatcher, screenId)

    /**
     * Builds a news row for company c-1 in which only the id, title and published date vary. The
     * body is derived from the title, and the URL ends in the id.
     */
    private fun news(id: String, title: String, publishedDate: String) = mutableMapOf<String, Any?>(
        "companyId" to "c-1", "id" to id, "title" to title, "body" to "Body of $title", "companyName" to "Example Trading",
        "publishedDate" to publishedDate, "ogpImageUrls" to listOf<String>(), "companyNewsUrl" to "https://news.example/$id",
    )

    @Before
    fun setUp() {
        // The backend is started per test and stopped in tearDown, so seeded tables never carry
        // over between tests.
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        backend.store.table("companies")["c-1"] = mutableMapOf("id" to "c-1", "name" to "Example Trading")
        backend.store.table("companyNews")["n-1"] = news("n-1", "Plant opens", "2026-05-01T10:00:00+09:00")
        backend.store.table("companyNews")["n-2"] = news("n-2", "New president", "2026-06-01T10:00:00+09:00")
    }

    @After
    fun tearDown() = backend.stop()

    private fun fetch(companyId: String): ScreenState? {
        CompanyLatestNewsListFetchActionCreator(
            ApiErrorHandler({}, { false }),
            dispatcher,
            scope,
            CompanyNewsRepository(testRetrofit(token).create(CompaniesApi::class.java)),
            CompanyId(companyId),
        ).execute()
        // Taking a snapshot of the children and joining them waits for the coroutines execute()
        // started. Only children present when the list is taken are joined.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun theNewestCompanyNewsIsShownAndMoreOpensTheCompanyNewsTab() {
        // Two items exist for c-1. The expected title belongs to the one with the later published
        // date, so the section shows the newest item, not the first one stored.
        val state = fetch("c-1") as ScreenState.Loaded

        assertEquals(NewsCategory.COMPANY_NEWS, state.category)
        assertEquals("New president", state.viewProperty.companyNews?.title)
        assertNull(state.viewProperty.personnelNews)
        assertNull(state.viewProperty.internalNews)
    }

    @Test
    fun anUnknownCompanyShowsTheApiErrorState() {
        // No company with this id is seeded. The result must be the ApiError singleton, which is
        // checked by identity.
        assertSame(ScreenState.ApiError, fetch("unknown"))
    }
}
