/*
 * Actions for paging opportunities: Loading, Success with the fetched page number and its list, or
 * Failure.
 */
package companydetail.flux

import app.navigation2.PageNumber
import com.welrerio.domain.entity.OpportunityList
import event.Action

sealed interface PagingOpportunitiesAction : Action {
    object Loading : PagingOpportunitiesAction
    data class Success(val page: PageNumber, val items: OpportunityList) : PagingOpportunitiesAction
    object Failure : PagingOpportunitiesAction
}
