package store

import camera.CameraMode
import ecard.takein.CameraStateAction
import screeninstance.Dispatcher

/**
 * Changes the camera screen's mode through [CameraModeStore]: to a given mode, or, for the mode
 * switch button, to the mode other than the one last set here.
 */
class CameraModeChangeActionCreator(val dispatcher: Dispatcher) {

    private var mode: CameraMode = CameraMode.BIZ_CARD_CAPTURE

    fun changeTo(mode: CameraMode) {
        this.mode = mode
        dispatcher.dispatch(CameraStateAction(mode))
    }

    fun changeToClickedMode() {
        changeTo(
            when (mode) {
                CameraMode.BIZ_CARD_CAPTURE -> CameraMode.QR_CODE_SCAN
                CameraMode.QR_CODE_SCAN -> CameraMode.BIZ_CARD_CAPTURE
            }
        )
    }
}
