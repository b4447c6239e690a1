/*
 * Carries a follow request's progress to FollowStatusStore and FollowUpdateStore.
 */
package app.companydetail.follow

import app.companyinfo2.UpdateState
import flux.action.PayloadAction

data class UpdateCompanyFollowStatusAction(
    override val payload: UpdateState
) : PayloadAction<UpdateState>
