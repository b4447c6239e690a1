package companydetail.action

import action.PayloadAction
import com.welrerio.feature.companydetail.CompanyDetailState

/**
 * Carries a CompanyDetailState update through the dispatcher.
 */
class CompanyFamiliarUsersAction(
    private val payload: CompanyDetailState,
) : PayloadAction<CompanyDetailState> {
    override fun getPayload(): CompanyDetailState = payload
}
