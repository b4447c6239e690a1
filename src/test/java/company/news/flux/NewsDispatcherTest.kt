/*
 * Drives NewsDispatcher through the same Dispatcher it listens to. Each test posts a
 * NewsFetchResult with send, which drains the main looper and then reads the store's
 * dispatcherState. Results are checked one at a time, and each assertion sees only the state left
 * by the latest result.
 */
package company.news.flux

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.news2.NewsState
import app.news2.NewsStateMapper
import app.state.BelongingCompanyNewsResults
import app.state.CompanyNewsDetailState
import app.state.InternalNewsState
import app.state.ZalmeBexState
import com.welrerio.domain.entity.CompanyNewsDetail
import com.welrerio.domain.entity.NewsSourceType
import com.welrerio.domain.entity.ZalmeBexDetail
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NewsDispatcherTest {
    private val screen = object : ScreenInstanceId {}
    /**
     * The same screen object goes to this dispatcher and to the store below, which ties the store
     * to what this dispatcher sends.
     */
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = NewsDispatcher(dispatcher, screen, NewsStateMapper(), SavedStateHandle())

    private fun send(result: NewsFetchResult): NewsState {
        dispatcher.dispatch(result)
        // Idling the main looper runs the main-thread work the dispatch queued, so the value read
        // next reflects this result.
        shadowOf(Looper.getMainLooper()).idle()
        return store.dispatcherState.value
    }

    @Test
    fun companyNewsIsShownUnderTheCompanyItWasRequestedFor() {
        val news = CompanyNewsDetail(
            id = "n1",
            title = "Plant opens",
            companies = listOf(
                CompanyNewsDetail.NewsRelatedCompany("c1", "First Corp"),
                CompanyNewsDetail.NewsRelatedCompany("c2", "Second Corp"),
            ),
            companyNewsUrl = "https://news.example/n1",
            publishedDate = Date(0),
        )

        // The news names two companies and the result carries c2. The expected item pairs the
        // title with Second Corp, so the company name is chosen by the requested id, not by list
        // order.
        val state = send(NewsFetchResult.CompanyNewsFetchCompleted(CompanyNewsDetailState.Success(news), "c2"))

        assertEquals(NewsState.NewsItem.CompanyNews("Plant opens", "Second Corp", "https://news.example/n1"), state)
        // A loading result sent after a shown item maps to Empty and replaces the item.
        assertEquals(NewsState.Empty, send(NewsFetchResult.NewsFetchLoading))
    }

    @Test
    fun failuresAreDismissedAndAnOfflineResultStaysShown() {
        // Only the offline company result counts as Shown. An internal error and a not-found
        // belonging-company result both map to Dismissed, and a cancelled internal fetch maps to
        // Unused, a state separate from Dismissed.
        assertEquals(NewsState.Shown, send(NewsFetchResult.CompanyNewsFetchCompleted(CompanyNewsDetailState.OfflineState, "c1")))
        assertEquals(NewsState.Dismissed, send(NewsFetchResult.InternalNewsFetchCompleted(InternalNewsState.Error)))
        assertEquals(NewsState.Unused, send(NewsFetchResult.InternalNewsFetchCompleted(InternalNewsState.Cancelled)))
        assertEquals(NewsState.Dismissed, send(NewsFetchResult.BelongingCompanyNewsFetchCompleted(BelongingCompanyNewsResults.NotFound)))
    }

    @Test
    fun personnelNewsFromAnUnknownSourceIsDismissed() {
        // An UNKNOWN source type wrapped in its unknown detail is the case under test. A
        // successful fetch of it still maps to Dismissed.
        val news = ZalmeBexDetail(NewsSourceType.UNKNOWN, ZalmeBexDetail.UnknownZalmeBex("p1", "Moved to Osaka", Date(0)))

        assertEquals(NewsState.Dismissed, send(NewsFetchResult.ZalmeBexFetchCompleted(ZalmeBexState.Success(news))))
    }
}
