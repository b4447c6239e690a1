package app.solberex.screen

import solberex.SolbeRexAction
import solberex.SolbeRexPagingResult

/**
 * Carries a paging result as an action for ScreenInstanceStore to reduce.
 */
class StatePayloadHolder(override val payload: SolbeRexPagingResult) : SolbeRexAction
