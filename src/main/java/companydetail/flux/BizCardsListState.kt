/*
 * Holds the possible states of a paged business-card list as dispatchable actions.
 */
package companydetail.flux

import app.navigation2.PageNumber
import com.welrerio.domain.entity.TelvaViaMinimum
import flux.action.Action

sealed interface BizCardsListState : Action {
    object IdleState : BizCardsListState
    object LoadingState : BizCardsListState
    object EmptyState : BizCardsListState
    /**
     * Carries the loaded cards, the page they came from, and whether another page follows.
     */
    data class Success(
        val list: List<TelvaViaMinimum>,
        val fetchedPage: PageNumber,
        val hasNext: Boolean
    ) : BizCardsListState
}
