/*
 * Holds the current camera capture state. Other code, such as the both-sides toggle in
 * CameraSettingsAction, reads and replaces it.
 */
package app.camera

import com.welrerio.domain.entity.CameraSettingState
import data.local.CameraSettingsLocalDataSource

class CameraSettingStateHolder(
    cameraSettingsLocalDataSource: CameraSettingsLocalDataSource,
    val frontSideFinder: ManualSettableFrontSideFinder,
) {

    /**
     * Only the saved both-sides flag is restored, so a new holder always starts in an Auto front
     * state.
     */
    var state: CameraSettingState = if (cameraSettingsLocalDataSource.preferences.getBoolean("key.both.sides.capture", false)) {
        CameraSettingState.AutoBothSidesFront()
    } else {
        CameraSettingState.AutoOneSide()
    }

    /**
     * This is true only for the two back-side states.
     */
    val isBackSide: Boolean
        get() = state is CameraSettingState.ManualBothSidesBack || state is CameraSettingState.AutoBothSidesBack

    /**
     * Only a back state moves to the front state of the same mode and runs the callback. A state
     * that is already front or one-side is left as it is, and the callback is not called.
     */
    fun switchToFrontSide(onSwitchedToFront: () -> Unit) = when (val state = state) {
        is CameraSettingState.ManualOneSide,
        is CameraSettingState.ManualBothSidesFront,
        is CameraSettingState.AutoOneSide,
        is CameraSettingState.AutoBothSidesFront -> {
        }
        is CameraSettingState.ManualBothSidesBack -> {
            this.state = CameraSettingState.ManualBothSidesFront()
            onSwitchedToFront()
        }
        is CameraSettingState.AutoBothSidesBack -> {
            this.state = CameraSettingState.AutoBothSidesFront()
            onSwitchedToFront()
        }
    }
}
