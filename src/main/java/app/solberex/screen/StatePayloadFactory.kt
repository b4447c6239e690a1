package app.solberex.screen

import androidx.datastore.preferences.protobuf.n_2
import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

/**
 * Turns a paging result into the action that ScreenInstanceStore reduces.
 */
class StatePayloadFactory : n_2<SolbeRexAction , SolbeRexPagingResult>() {

    override fun b(state: SolbeRexPagingResult): SolbeRexAction = StatePayloadHolder(state)
}
