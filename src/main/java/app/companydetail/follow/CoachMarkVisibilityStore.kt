/*
 * Holds the follow coach mark's visibility for one screen instance. A fetched visibility is passed
 * to handlePayload, while a dismiss action or any UnitAction hides the mark, so a successful
 * follow update also hides it.
 */
package app.companydetail.follow

import com.welrerio.domain.constant.VisibilityStatus
import flux.action.Action
import flux.base.Dispatcher
import flux.base.FluxStore
import flux.base.ScreenInstanceId

class CoachMarkVisibilityStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<VisibilityStatus>(dispatcher, screenInstanceId) {
    override fun onAction(action: Action) {
        when (action) {
            is FetchCompanyFollowCoachMarkVisibilityStatusAction -> handlePayload(action)
            is DismissCoachMarkAction -> setState(VisibilityStatus.HIDDEN)
            is UnitAction -> setState(VisibilityStatus.HIDDEN)
        }
    }
}
