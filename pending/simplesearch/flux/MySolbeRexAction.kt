package simplesearch.flux

import outcome.BizCardSearchResult.BizCardSearchSuccess
import flux.Action
import com.welrerio.domain.entity.SolbeRexResultList

/**
 * Remote and local successes are separate actions: remote carries the full success object, local
 * only the list.
 */
sealed interface MySolbeRexAction : Action {
    object MySolbeRexStartedAction : MySolbeRexAction
    data class SearchSucceededFromRemote(val payload: BizCardSearchSuccess) : MySolbeRexAction
    data class SearchSucceededFromLocal(val payload: SolbeRexResultList) : MySolbeRexAction
    object MySolbeRexFailedAction : MySolbeRexAction
    object MyTelvaViaResetAction : MySolbeRexAction
}
