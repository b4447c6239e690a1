/*
 * Store holding the OutgoingCallState, fed by OutgoingStateAction payloads through reduceValue;
 * every other action except ErrorAction leaves it untouched.
 */
package app.call.flux

import errors.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class OutgoingCallStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<OutgoingCallState>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: Action): Unit {
        if (action is OutgoingStateAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            setValue(OutgoingCallState.Idle)
        }
    }
}
