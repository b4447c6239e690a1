package feature.joininguser.flux

import android.os.Looper
import app.taglist.TagListReducer
import event.ApiClient
import joinedusers.TagListState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The joined-users store of a message thread: it starts Initial, a failed fetch shows the empty
 * list (not the error), only Retry shows the error, and a fetched list is shown as it came.
 */
@RunWith(RobolectricTestRunner::class)
class JoiningUserStoreTest {

    @Test
    fun mapsEachFetchOutcomeToItsListState() {
        val screen = object : ScreenInstanceId {}
        val dispatcher = Dispatcher(ApiClient(), screen)
        val store = JoiningUserStore(dispatcher, screen, object : TagListReducer {})
        assertSame(TagListState.Initial, store.liveData.value)

        dispatcher.dispatch(JoiningUserAction.Failure)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(TagListState.Empty, store.liveData.value)

        dispatcher.dispatch(JoiningUserAction.Retry)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(TagListState.Error, store.liveData.value)

        dispatcher.dispatch(JoiningUserAction.Success(ArrayList()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TagListState.Success(ArrayList<Any>()), store.liveData.value)

        dispatcher.dispatch(JoiningUserAction.Idle)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(TagListState.Initial, store.liveData.value)
    }
}
