package flux

import app.companydetail.follow.FollowCoachMarkEffect
import app.companydetail.follow.FollowStatusStore
import app.companydetail.follow.UpdateCompanyFollowStatusActionCreator
import app.companyinfo2.CompanyFollowStatus
import app.companyinfo2.UpdateType
import com.welrerio.domain.entity.CompanyId

/**
 * The company detail screen's follow button actions: dismissing the follow coach mark, and switching
 * the follow status (following becomes unfollowed and the other way round; a company that can't be
 * followed, or whose status isn't known yet, is left alone).
 */
class CompanyFollowActionCreator(
    private val coachMarkDismissActionCreator: FollowCoachMarkEffect,
    private val followStatusStore: FollowStatusStore,
    private val updateCompanyFollowStatusActionCreator: UpdateCompanyFollowStatusActionCreator,
) {
    fun dismissCompanyFollowCoachMark(companyId: CompanyId) {
        coachMarkDismissActionCreator.execute()
    }

    fun toggleCompanyFollowButton(companyId: CompanyId) {
        val updateType = when (followStatusStore.state.value) {
            CompanyFollowStatus.FOLLOWING -> UpdateType.UNFOLLOW
            CompanyFollowStatus.UNFOLLOWING -> UpdateType.FOLLOW
            CompanyFollowStatus.DISABLED, null -> return
        }
        updateCompanyFollowStatusActionCreator.execute(companyId, updateType)
    }
}
