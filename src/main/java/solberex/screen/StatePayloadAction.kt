package solberex.screen

import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

/**
 * Carries a paging result through the dispatcher as a SolbeRexAction.
 */
class StatePayloadAction(
    private val payload: SolbeRexPagingResult,
) : SolbeRexAction {
    override fun getPayload(): SolbeRexPagingResult = payload
}
