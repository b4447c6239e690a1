/*
 * Actions for the all-cards first-page search: start, success with the result list, failure, and a
 * reset for a deselected tab.
 */
package simplesearch.flux

import flux.Action
import com.welrerio.domain.entity.SolbeRexResultList

sealed interface SearchAction : Action {
    object SearchStartedAction : SearchAction

    data class SearchSucceeded(val payload: SolbeRexResultList) : SearchAction

    object SearchFailedAction : SearchAction
    object ResetSearchAction : SearchAction
}
