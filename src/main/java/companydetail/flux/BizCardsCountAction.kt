/*
 * Actions a card-count load dispatches: loading first, then the count or an error.
 */
package companydetail.flux

import action.Action

sealed interface BizCardsCountAction : Action {
    object BizCardsCountLoading : BizCardsCountAction
    data class Success(val count: Int) : BizCardsCountAction
    object BizCardsCountError : BizCardsCountAction
}
