/*
 * Action carrying a company's follow status, which FollowStatusStore passes to handlePayload.
 */
package app.companydetail.follow

import app.companyinfo2.CompanyFollowStatus
import flux.action.PayloadAction

data class FetchCompanyFollowButtonStateAction(
    override val payload: CompanyFollowStatus
) : PayloadAction<CompanyFollowStatus>
