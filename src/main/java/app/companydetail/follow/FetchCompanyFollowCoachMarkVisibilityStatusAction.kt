/*
 * Action carrying a coach mark visibility, which CoachMarkVisibilityStore passes to handlePayload.
 */
package app.companydetail.follow

import com.welrerio.domain.constant.VisibilityStatus
import flux.action.PayloadAction

data class FetchCompanyFollowCoachMarkVisibilityStatusAction(
    override val payload: VisibilityStatus
) : PayloadAction<VisibilityStatus>
