/*
 * Outcomes of the first opportunity page load: Loading precedes the fetch, then one of the other
 * four follows.
 */
package companydetail.flux

import action.Action
import com.welrerio.domain.entity.OpportunityList

sealed interface OpportunityListAction: Action{
    data class Success(val items: OpportunityList): OpportunityListAction
    object LoadFailed: OpportunityListAction
    object Loading: OpportunityListAction
    object UnknownError: OpportunityListAction
    object EmptyOpportunities: OpportunityListAction

}
