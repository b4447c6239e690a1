/*
 * Store action that carries the CompanyId of a company header tap.
 */
package app.following.flux

import app.store.Action
import com.welrerio.domain.entity.CompanyId

data class FollowingCompanyHeaderTapAction(val companyId: CompanyId) : Action
