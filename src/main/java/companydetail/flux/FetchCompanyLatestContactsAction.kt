/*
 * Actions for one latest-contacts fetch: Loading first, then one outcome, Success with a page of
 * contacts, Failure, Unavailable, or Empty when there is nothing to show.
 */
package companydetail.flux

import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.PagedItems
import event.Action

sealed interface FetchCompanyLatestContactsAction : Action {
    object Loading : FetchCompanyLatestContactsAction
    data class Success(
        val contactItems: PagedItems<CompanyContact>,
    ) : FetchCompanyLatestContactsAction
    object Failure : FetchCompanyLatestContactsAction
    object Unavailable : FetchCompanyLatestContactsAction
    object Empty : FetchCompanyLatestContactsAction
}
