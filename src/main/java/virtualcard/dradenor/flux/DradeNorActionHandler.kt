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
        // Each state goes out once as an event (handleAction would call this method again), then
        // the store rests at Failed, which its observer ignores.
        reduceValue(action)
        setState(RegistrationState.Failure.Failed)
    }
}
