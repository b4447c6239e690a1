/*
 * Store holding the current AudioState. It reacts only to AudioStateAction, passes that action to
 * reduceValue, and ignores every other dispatched action.
 */
package app.call.flux

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class AudioStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<AudioState>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: Action): Unit {
        if (action is AudioStateAction) {
            reduceValue(action)
        }
    }
}
