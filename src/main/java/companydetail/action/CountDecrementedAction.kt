/*
 * Carries the success state with the reduced count through the dispatcher.
 */
package companydetail.action

import action.PayloadAction
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState

class CountDecrementedAction(
    override val payload: CompanyFamiliarUsersState.Success,
) : PayloadAction<CompanyFamiliarUsersState.Success> {
}
