package app.detail

import android.os.Looper
import event.Action
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

@RunWith(RobolectricTestRunner::class)
class AnalysisReportStoreTest {
    @Test
    fun aLoadedReportReplacesTheStateAndOtherActionsLeaveIt() {
        val screen = object : ScreenInstanceId {}
        val dispatcher = Dispatcher(ApiClient(), screen)
        val store = StoreConstructor(dispatcher, screen)

        dispatcher.dispatch(LoadReportAction(DetailState.Success("<p>report</p>")))
        dispatcher.dispatch(object : Action {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DetailState.Success("<p>report</p>"), store.state.value)

        dispatcher.dispatch(LoadReportAction(DetailState.Empty))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DetailState.Empty, store.state.value)
    }
}
