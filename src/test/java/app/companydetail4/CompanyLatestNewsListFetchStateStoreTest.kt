/*
 * Feeds actions straight into a dispatcher shared with the latest-news state store and reads the
 * store's state after each one. Loading is expected to come from result actions. Error states are
 * expected only from errors whose source is the section's own fetch creator, and only for network
 * and not-found failures. Each send idles the main looper before reading, so any work the dispatch
 * posted there has run.
 */
package app.companydetail4

import android.os.Looper
import action.ErrorAction
import api.CompaniesApi
import app.company.state.ScreenState
import app.companynews2.CompanyNewsRepository
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.CompanyId
import com.welrerio.flux.core.network.ApiErrorPayload
import companynews.action.CompanyLatestNewsListFetchActionCreator
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ResultAction
import retrofit2.Retrofit
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import java.io.IOException

/** The company information tab's latest news section: its state follows its own fetch only. */
@RunWith(RobolectricTestRunner::class)
class CompanyLatestNewsListFetchStateStoreTest {
    private val screenId = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screenId)
    /**
     * Shares the dispatcher and screen id used for every action below.
     */
    private val store = CompanyLatestNewsListFetchStateStore(dispatcher, screenId)
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The tests never run this creator; it only appears as the source of error payloads, and the
     * store is expected to react to errors that name it.
     */
    private val fetch = CompanyLatestNewsListFetchActionCreator(
        ApiErrorHandler({}, { false }),
        dispatcher,
        scope,
        CompanyNewsRepository(Retrofit.Builder().baseUrl("http://localhost/").build().create(CompaniesApi::class.java)),
        CompanyId("c1"),
    )
    /**
     * A second source on the same dispatcher and scope, whose errors must not change the section's
     * state.
     */
    private val otherSource = object : screen.ScreenInstanceStore {
        override val dispatcher = this@CompanyLatestNewsListFetchStateStoreTest.dispatcher
        override val coroutineScope = scope
    }

    private fun send(action: event.Action): ScreenState? {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun networkAndApiFailuresOfTheSectionsFetchShowTheirErrorState() {
        assertSame(ScreenState.Loading, send(ResultAction(ScreenState.Loading)))
        assertSame(ScreenState.NetworkError, send(ErrorAction(ApiErrorPayload.NetworkError(fetch, IOException()))))
        assertSame(ScreenState.ApiError, send(ErrorAction(ApiErrorPayload.NotFoundError(fetch, ApiError(404)))))
    }

    @Test
    fun failuresOfOtherSourcesAndServerErrorsLeaveTheSectionAsItIs() {
        send(ResultAction(ScreenState.Loading))

        // Both a network failure from the other source and a server error from the section's own
        // fetch leave the earlier Loading in place.
        assertEquals(ScreenState.Loading, send(ErrorAction(ApiErrorPayload.NetworkError(otherSource, IOException()))))
        assertEquals(ScreenState.Loading, send(ErrorAction(ApiErrorPayload.InternalServerError(fetch, ApiError(500)))))
    }
}
