/*
 * Store holding the current CallState, fed by StateAction payloads through reduceValue.
 */
package app.call.flux

import errors.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class CallStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<CallState>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: Action): Unit {
        if (action is StateAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            setValue(CallState.Idle)
        }
    }
}
