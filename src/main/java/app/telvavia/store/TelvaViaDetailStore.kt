/*
 * Holds the TelvaViaDetailPayload state for one screen instance, receiving actions through the
 * given Dispatcher and handing matching ones to FluxStore's reduceValue.
 */
package app.telvavia.store

import app.telvavia.detail.TelvaViaDetailAction
import app.telvavia.payload.TelvaViaDetailPayload
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action

internal class TelvaViaDetailStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<TelvaViaDetailPayload>(
    dispatcher,
    screenInstanceId,
) {
    /**
     * Applies only TelvaViaDetailAction; any other action leaves the detail payload unchanged.
     */
    override fun onAction(action: Action) {
        if (action is TelvaViaDetailAction) {
            reduceValue(action)
        }
    }
}
