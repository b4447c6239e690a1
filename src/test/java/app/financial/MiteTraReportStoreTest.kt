/*
 * Dispatches API error actions and reads which ReportState MiteTraReportStore ends in. Each
 * payload names the store or action creator whose request failed, and the store's reaction depends
 * on that origin. send dispatches the action, drains the main looper so the store's update has
 * run, and only then reads the state, so each assertion sees the effect of exactly one payload.
 */
package app.financial

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.error.ApiErrorHandler
import app.listeners.ValueHolder
import com.welrerio.domain.entity.ApiError
import com.welrerio.flux.core.network.ApiErrorPayload
import event.ApiClient
import flux.ActivityScope
import java.io.IOException
import network.NetworkChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.state.ReportState
import screeninstance.Dispatcher

/** The analysis report screen: which state an API failure of its own fetch leaves it in. */
@RunWith(RobolectricTestRunner::class)
class MiteTraReportStoreTest {

    /**
     * One ActivityScope is shared by the dispatcher and the store, so both belong to the same
     * screen.
     */
    private val screen = ActivityScope()
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = MiteTraReportStore(dispatcher, screen)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The creator is never executed; it serves only as the origin named in each error payload.
     */
    private val fetch = FetchMiteTraReportActionCreator(
        ApiErrorHandler({}, { false }),
        dispatcher,
        activity.lifecycleScope,
        ValueHolder(null),
        NetworkChecker(ApplicationProvider.getApplicationContext()),
    )

    private fun send(payload: ApiErrorPayload): ReportState? {
        dispatcher.dispatch(apierror.ErrorAction(payload))
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun eachFailureOfTheReportFetchHasItsState() {
        val error = ApiError(404)
        // The states follow one another without any reset, so each result comes from its payload
        // alone and not from the state before it.
        assertEquals(ReportState.Failed, send(ApiErrorPayload.NotFoundError(fetch, error)))
        assertEquals(ReportState.Hidden, send(ApiErrorPayload.ForbiddenError(fetch, error)))
        assertEquals(ReportState.Empty, send(ApiErrorPayload.NetworkError(fetch, IOException("offline"))))
        assertEquals(ReportState.Done, send(ApiErrorPayload.InternalServerError(fetch, error)))
    }

    @Test
    fun failuresOfOtherFetchesLeaveTheStateAsItIs() {
        // Loading is set first, so an ignored payload would leave Loading in place; the expected
        // Failed shows that the NotFoundError from other still takes effect.
        dispatcher.dispatch(FinancialReportAction(ReportState.Loading))
        val other = FetchMiteTraReportActionCreator(
            ApiErrorHandler({}, { false }),
            dispatcher,
            activity.lifecycleScope,
            ValueHolder(null),
            NetworkChecker(ApplicationProvider.getApplicationContext()),
        )
        // Another creator of the same class is still this screen's fetch; a store of another
        // screen is not.
        assertEquals(ReportState.Failed, send(ApiErrorPayload.NotFoundError(other, ApiError(404))))
        // A bare ScreenInstanceStore sharing the same dispatcher and scope, so only its type
        // differs from the report fetch.
        val foreign = object : screen.ScreenInstanceStore {
            override val dispatcher = this@MiteTraReportStoreTest.dispatcher
            override val coroutineScope = activity.lifecycleScope
        }
        // Honouring this ForbiddenError would give Hidden; the Failed from the previous step
        // remains instead.
        assertEquals(ReportState.Failed, send(ApiErrorPayload.ForbiddenError(foreign, ApiError(403))))
    }
}
