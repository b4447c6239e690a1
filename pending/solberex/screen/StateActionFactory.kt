package solberex.screen

import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

class StateActionFactory : (SolbeRexPagingResult) -> SolbeRexAction {
    /**
     * Each call wraps the given state in a new StatePayloadAction.
     */
    override fun invoke(state: SolbeRexPagingResult): SolbeRexAction {
        return StatePayloadAction(state)
    }
}
