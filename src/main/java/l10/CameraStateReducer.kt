/*
 * State store for the camera state that reacts only to CameraStateChangedAction, handing it to
 * reduceValue, while every other action leaves the state as it is; all three getters return the
 * same state.
 */
package l10

import event.Action
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import flux.StateStore
import state.VirtualCardCameraState

class CameraStateReducer(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : StateStore<VirtualCardCameraState>(
    dispatcher,
    screenInstanceId,
) {

    /** The capture state under the names the fragment's click routers read. */
    val uiState get() = state
    val captureState get() = state
    val cameraState get() = state

    override fun handleAction(action: Action) {
        when (action) {
            is CameraStateChangedAction -> reduceValue(action)
            else -> {
                // do nothing
            }
        }
    }
}
