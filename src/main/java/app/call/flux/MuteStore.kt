/*
 * Store holding the current MuteState. Only MuteAction changes it, through reduceValue, and all
 * other actions are ignored.
 */
package app.call.flux

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class MuteStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<MuteState>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: Action): Unit {
        if (action is MuteAction) {
            reduceValue(action)
        }
    }
}
