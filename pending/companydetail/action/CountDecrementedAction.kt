package companydetail.action

import action.PayloadAction
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState

/**
 * Carries the decremented count state through the dispatcher.
 */
class CountDecrementedAction(
    private val payload: CompanyFamiliarUsersState.Success2,
) : PayloadAction<CompanyFamiliarUsersState.Success2> {
    override fun getPayload(): CompanyFamiliarUsersState.Success2 = payload
}
