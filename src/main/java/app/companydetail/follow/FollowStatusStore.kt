/*
 * Tracks whether the company is followed for one screen instance. A fetched status goes to
 * handlePayload, and a finished follow update maps its UpdateType to FOLLOWING or UNFOLLOWING.
 */
package app.companydetail.follow

import app.companyinfo2.CompanyFollowStatus
import app.companyinfo2.UpdateState
import app.companyinfo2.UpdateType
import flux.action.Action
import flux.base.Dispatcher
import flux.base.FluxStore
import flux.base.ScreenInstanceId

class FollowStatusStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<CompanyFollowStatus>(dispatcher, screenInstanceId) {
    override fun onAction(action: Action) {
        when (action) {
            is FetchCompanyFollowButtonStateAction -> handlePayload(action)
            is UpdateCompanyFollowStatusAction -> {
                // Only UpdatedState changes the status; UnavailableState and other states leave it
                // as it was, so the last known value stays while a request runs.
                when (val state = action.payload) {
                    is UpdateState.UpdatedState -> {
                        val newState = when (state.updateType) {
                            UpdateType.FOLLOW -> CompanyFollowStatus.FOLLOWING
                            UpdateType.UNFOLLOW -> CompanyFollowStatus.UNFOLLOWING
                        }
                        setState(newState)
                    }
                    else -> Unit
                }
            }
        }
    }
}
