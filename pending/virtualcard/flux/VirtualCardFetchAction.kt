package virtualcard.flux

import action.PayloadAction
import state.VirtualCardFetch

/**
 * Carries VirtualCardFetch; VirtualCardFetchStore maps it to a ViewerState.
 */
data class VirtualCardFetchAction(override val payload: VirtualCardFetch): PayloadAction<VirtualCardFetch>
