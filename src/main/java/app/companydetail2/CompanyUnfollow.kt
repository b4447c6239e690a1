package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.TapActionEvent
import com.welrerio.domain.entity.CompanyId
import companydetail.flux.UnfollowCompanyActionCreator

/**
 * The confirmed unfollow of a company: tracks the alert's OK tap, then unfollows.
 */
internal suspend fun loadCompanyId(
    actionCreator: UnfollowCompanyActionCreator,
    companyId: CompanyId,
    tracker: ActionDispatcher
) {
    tracker.dispatch(TapActionEvent(1))
    actionCreator.execute(companyId)
}
