/*
 * Keeps a nullable ScanType for one screen instance. Each CameraStateAction is handed to
 * reduceValue, and any other action leaves the value untouched.
 */
package ecard.takein

import camerastate.ScanType
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class CameraStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ScanType?>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is CameraStateAction -> reduceValue(action)
            else -> Unit
        }
    }
}
