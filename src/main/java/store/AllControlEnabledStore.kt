/*
 * Holds one Boolean for a single screen instance, fed by the shared dispatcher; the store reacts
 * to just one action type.
 */
package store

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import takeinflux.AllControlEnabledAction

/** Whether the camera screen's controls take taps: set by each [AllControlEnabledAction]. */
class AllControlEnabledStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<Boolean>(dispatcher, screenInstanceId) {

    /**
     * Other actions pass through untouched, so the flag keeps its last value until the next
     * toggle.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is AllControlEnabledAction -> setState(action.enabled)
            else -> Unit
        }
    }
}
