package virtualcard.dradenor.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import registrationstate.RegistrationState
/**
 * SmartEntryの状態を保持するStore
 *
 * @param dispatcher dispatcher
 */
class DradeNorStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<RegistrationState>(dispatcher, screenInstanceId) {

    /**
     * Actions other than DradeNorAction are ignored, so other flows on the shared dispatcher
     * cannot change this state.
     */
    override fun onAction(action: Action) {
        if (action !is DradeNorAction) return
        reduceValue(action)
    }
}
