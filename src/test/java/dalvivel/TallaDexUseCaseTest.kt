/*
 * Checks the paged search for departments and colleagues, which runs against an in-process backend
 * through the real repository and a Retrofit client. Departments should come only with page 1, and
 * colleagues should be split across pages. setUp seeds the backend with one signed-in account, two
 * departments and 36 users, then wires FollowingApi, the repository and the use case together.
 * tearDown stops the backend after each test, and the test reads page 1 before page 2.
 */
package dalvivel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.FollowingApi
import api.testRetrofit
import app.navigation2.PageNumber
import backend.BackendServer
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talladex.data.TallaDexRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class TallaDexUseCaseTest {
    private lateinit var backend: BackendServer
    private lateinit var useCase: TallaDexUseCase

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        backend.store.table("udepartments")["d-1"] = mutableMapOf("id" to "d-1", "name" to "Sales Planning")
        backend.store.table("udepartments")["d-2"] = mutableMapOf("id" to "d-2", "name" to "Accounting")
        // Users u-10 to u-44 give 35 names that contain "Sales person". The first page holds 30 of
        // them, which leaves 5 for page 2, as the assertions expect.
        for (i in 10..44) {
            backend.store.table("users")["u-$i"] = mutableMapOf("id" to "u-$i", "name" to "Sales person $i")
        }
        // This name lacks "sales", so it must not appear on either page, which keeps the total at
        // 35.
        backend.store.table("users")["u-50"] = mutableMapOf("id" to "u-50", "name" to "Accountant")
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        // The client carries a token that the backend issued for the seeded account, so its calls
        // act as that user.
        val api = testRetrofit(backend.store.issueToken(me.userId)).create(FollowingApi::class.java)
        useCase = TallaDexUseCase(TallaDexRepositoryImpl(api, PerSameUserPreferences(prefs), OptionHolder()))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFirstPageOfASearchHasDepartmentsAndColleaguesAndLaterPagesColleaguesOnly() = runBlocking {
        val first = useCase.searchDepartmentsColleagues(PageNumber(1), "sales") as SearchResult.FirstPage
        assertEquals(listOf("Sales Planning"), first.departments.items.map { it.name })
        assertEquals(30 to true, first.colleagues.items.size to first.colleagues.hasNext)

        val second = useCase.searchDepartmentsColleagues(PageNumber(2), "sales") as SearchResult.SubsequentPage
        assertEquals(5 to false, second.colleagues.items.size to second.colleagues.hasNext)
        // Only page 1 asks for departments, so after two page loads the backend has seen exactly
        // one departments request.
        assertEquals(1, backend.requests.count { it.path == "userFollowing/udepartments" })
    }
}
