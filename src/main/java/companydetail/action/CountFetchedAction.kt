/*
 * Carries the success state holding a freshly fetched count through the dispatcher.
 */
package companydetail.action

import action.PayloadAction
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState

class CountFetchedAction(
    override val payload: CompanyFamiliarUsersState.Success,
) : PayloadAction<CompanyFamiliarUsersState.Success> {
}
