/*
 * Creates each follow-related store on a shared Dispatcher and screen id, then sends actions
 * through the dispatcher instead of calling the store. This exercises the store's own handling of
 * dispatched actions. send() idles the main looper after each dispatch, so work posted to the main
 * thread has run before the state is read.
 */
package app.companydetail.follow

import android.os.Looper
import app.companyinfo2.CompanyFollowStatus
import app.companyinfo2.UpdateState
import app.companyinfo2.UpdateType
import com.welrerio.domain.constant.VisibilityStatus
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
class FollowStoresTest {
    /**
     * An anonymous ScreenInstanceId gives the dispatcher and the stores one shared screen
     * identity.
     */
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)

    private fun send(action: Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun followStatusMovesOnlyOnAFinishedUpdate() {
        val store = FollowStatusStore(dispatcher, screen)

        send(FetchCompanyFollowButtonStateAction(CompanyFollowStatus.DISABLED))
        assertEquals(CompanyFollowStatus.DISABLED, store.state.value)

        // The state sent before the request keeps the last status.
        send(UpdateCompanyFollowStatusAction(UpdateState.UnavailableState))
        assertEquals(CompanyFollowStatus.DISABLED, store.state.value)

        // A finished update sets the status from its UpdateType: FOLLOW gives FOLLOWING, and
        // UNFOLLOW gives UNFOLLOWING.
        send(UpdateCompanyFollowStatusAction(UpdateState.UpdatedState(UpdateType.FOLLOW)))
        assertEquals(CompanyFollowStatus.FOLLOWING, store.state.value)

        send(UpdateCompanyFollowStatusAction(UpdateState.UpdatedState(UpdateType.UNFOLLOW)))
        assertEquals(CompanyFollowStatus.UNFOLLOWING, store.state.value)
    }

    @Test
    fun coachMarkShowsAsFetchedAndHidesOnDismissOrAutoHide() {
        val store = CoachMarkVisibilityStore(dispatcher, screen)

        send(FetchCompanyFollowCoachMarkVisibilityStatusAction(VisibilityStatus.VISIBLE))
        assertEquals(VisibilityStatus.VISIBLE, store.state.value)

        // The auto-dismiss creator's action hides it.
        send(UnitAction())
        assertEquals(VisibilityStatus.HIDDEN, store.state.value)

        send(FetchCompanyFollowCoachMarkVisibilityStatusAction(VisibilityStatus.VISIBLE))
        // Shown again by a new fetch, the mark hides on DismissCoachMarkAction too.
        send(DismissCoachMarkAction())
        assertEquals(VisibilityStatus.HIDDEN, store.state.value)
    }
}
