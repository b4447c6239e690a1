package app.home.virtualcard

import app.promotion2.VirtualCardState

/**
 * Callbacks for the virtual card screen, where onCardSelected takes only the unregistered,
 * no-candidate state.
 */
interface VirtualCardActions {

    fun onClose()

    fun onRefresh()

    fun onCardSelected(state: VirtualCardState.ActiveState.UnregisteredWithoutCandidateState)
}
