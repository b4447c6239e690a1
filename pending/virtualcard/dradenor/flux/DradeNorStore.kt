package virtualcard.dradenor.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import state.DradeNorState

/**
 * SmartEntryの状態を保持するStore
 *
 * @param dispatcher dispatcher
 */
class DradeNorStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<DradeNorState>(dispatcher, screenInstanceId) {

    /**
     * Actions other than DradeNorAction are ignored, so other flows on the shared dispatcher
     * cannot change this state.
     */
    override fun onAction(action: Action) {
        if (action !is DradeNorAction) return
        handleAction(action)
    }
}
