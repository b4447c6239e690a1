package companydetail.action

import action.PayloadAction
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState

/**
 * Carries the count fetched for a company through the dispatcher.
 */
class CountFetchedAction(
    private val payload: CompanyFamiliarUsersState.Success2,
) : PayloadAction<CompanyFamiliarUsersState.Success2> {
    override fun getPayload(): CompanyFamiliarUsersState.Success2 = payload
}
