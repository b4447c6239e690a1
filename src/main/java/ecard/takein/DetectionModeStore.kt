/*
 * Keeps a nullable Boolean detection mode for one screen instance. Each DetectionModeChangedAction
 * is handed to reduceValue, and every other action is ignored.
 */
package ecard.takein

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class DetectionModeStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<Boolean?>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is DetectionModeChangedAction -> reduceValue(action)
            else -> Unit
        }
    }
}
