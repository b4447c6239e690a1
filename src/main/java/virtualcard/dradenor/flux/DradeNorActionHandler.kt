package virtualcard.dradenor.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import registrationstate.RegistrationState

class DradeNorActionHandler(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<RegistrationState>(dispatcher, screenInstanceId) {

    /**
     * Actions other than DradeNorAction return before any state change.
     */
    override fun onAction(action: Action) {
        if (action !is DradeNorAction) return
        handleAction(action)
        // This runs after handleAction on every DradeNorAction, so the state is left at Failed
        // (the joined state class has no Loading.Initial).
        setState(RegistrationState.Failure.Failed)
    }
}
