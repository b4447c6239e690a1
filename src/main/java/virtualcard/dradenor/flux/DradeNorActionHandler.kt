package virtualcard.dradenor.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import state.DradeNorState

class DradeNorActionHandler(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<DradeNorState>(dispatcher, screenInstanceId) {

    /**
     * Actions other than DradeNorAction return before any state change.
     */
    override fun onAction(action: Action) {
        if (action !is DradeNorAction) return
        handleAction(action)
        // This runs after handleAction on every DradeNorAction, so the state is left at
        // Loading.Initial.
        setState(DradeNorState.Loading.Initial)
    }
}
