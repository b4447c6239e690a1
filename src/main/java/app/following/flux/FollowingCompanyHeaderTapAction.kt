package app.following.flux

import app.store.Action
import contactitem.CompanyId2

/**
 * Dispatched with the company id of the tapped header.
 */
data class FollowingCompanyHeaderTapAction(val companyId: CompanyId2) : Action
