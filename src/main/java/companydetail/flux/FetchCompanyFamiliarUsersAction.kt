/*
 * Actions for one familiar-users fetch: Loading first, then Success with the fetched users,
 * Failure, or Unavailable as the outcome.
 */
package companydetail.flux

import com.welrerio.domain.entity.CompanyFamiliarUser
import event.Action

sealed interface FetchCompanyFamiliarUsersAction: Action {
    object Loading : FetchCompanyFamiliarUsersAction
    data class Success(val items: List<CompanyFamiliarUser>): FetchCompanyFamiliarUsersAction
    object Failure: FetchCompanyFamiliarUsersAction
    object Unavailable: FetchCompanyFamiliarUsersAction
}
