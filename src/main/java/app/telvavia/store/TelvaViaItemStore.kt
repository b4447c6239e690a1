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
     * Applies only TelvaViaItemPayloadAction; any other action reaching this store is ignored.
     */
    override fun onAction(action: Action) {
        if (action is TelvaViaItemPayloadAction) {
            reduceValue(action)
        }
    }
}
