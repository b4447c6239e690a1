package solberex

import action.PayloadAction

/**
 * Actions whose payload is a SolbeRexPagingResult, either Idle or Success.
 */
interface SolbeRexAction: PayloadAction<SolbeRexPagingResult>
