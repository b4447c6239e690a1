package home.flux

import actions.PayloadAction
import app.promotion2.VirtualCardState

/**
 * Dispatched with the virtual card state to show.
 */
class HomeVirtualCardAction(val payload: VirtualCardState): PayloadAction {
    override fun payload() = payload
}
