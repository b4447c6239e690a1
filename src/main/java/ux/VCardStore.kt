/*
 * Holds the latest VCardState for one screen instance.
 */
package ux

import c20.Action
import d20.ErrorAction
import f20.Dispatcher
import f20.FluxStore
import f20.ScreenInstanceId

class VCardStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<VCardState>(dispatcher, screenInstanceId) {
    /**
     * A VCardAction payload is applied through handlePayload, and an ErrorAction becomes
     * VCardState.Error. Any other action is ignored.
     */
    override fun onAction(action: Action) {
        when (action) {
            is VCardAction -> handlePayload(action)
            is ErrorAction -> updateState(VCardState.Error(action.error))
        }
    }
}
