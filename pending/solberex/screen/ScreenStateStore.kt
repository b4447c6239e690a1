package solberex.screen

import action.Action
import solberex.SolbeRexPagingResult
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class ScreenStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<SolbeRexPagingResult>(dispatcher, screenInstanceId) {
    /**
     * Only StatePayloadAction changes state; any other action is ignored and the current state is
     * kept.
     */
    override fun handleAction(action: Action) {
        if (action is StatePayloadAction) {
            setState(action)
        }
    }
}
