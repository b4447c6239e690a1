package solberex.screen

import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

/**
 * Carries a paging result through the dispatcher as a SolbeRexAction.
 */
class StatePayloadAction(
    override val payload: SolbeRexPagingResult,
) : SolbeRexAction
