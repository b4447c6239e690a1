package app.solberex.screen

import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

/**
 * Turns a paging result into the action that ScreenInstanceStore reduces.
 */
class StatePayloadFactory : (SolbeRexPagingResult) -> SolbeRexAction {

    override fun invoke(state: SolbeRexPagingResult): SolbeRexAction = StatePayloadHolder(state)
}
