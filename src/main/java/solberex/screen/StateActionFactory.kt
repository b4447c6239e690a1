package solberex.screen

import androidx.datastore.preferences.protobuf.n_2
import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

class StateActionFactory : n_2<SolbeRexPagingResult, SolbeRexAction>() {
    /**
     * Each call wraps the given state in a new StatePayloadAction.
     */
    override fun b(state: SolbeRexPagingResult): SolbeRexAction {
        return StatePayloadAction(state)
    }
}
