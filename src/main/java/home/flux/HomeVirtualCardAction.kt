/*
 * Carries the card states that FetchHomeVirtualCardExecute dispatches, including the
 * NoVirtualCardState sent while loading.
 */
package home.flux

import actions.PayloadAction
import app.promotion2.VirtualCardState

class HomeVirtualCardAction(override val payload: VirtualCardState): PayloadAction<VirtualCardState>
