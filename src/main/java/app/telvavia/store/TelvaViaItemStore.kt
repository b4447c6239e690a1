package app.telvavia.store

import app.telvavia.payload.TelvaViaItemPayload
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action

class TelvaViaItemStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<TelvaViaItemPayload>(dispatcher, screenInstanceId) {
    /**
     * Applies TelvaViaItemPayloadAction and the colleague picker's own state; any other action reaching this store is ignored.
     */
    override fun onAction(action: Action) {
        if (action is TelvaViaItemPayloadAction) {
            reduceValue(action)
        }
        // ColleaguePresenter dispatches the picker's state as the action itself.
        if (action is TelvaViaItemPayload) setValue(action)
    }
}
