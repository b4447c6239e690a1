/*
 * Switches the camera's side setting between its automatic and manual variant, then brings the
 * side labels, the detection mode, the hint text and the saved preference in line with it. The new
 * state is stored before anything else reacts to it. Hiding the back guide text, saving the flag
 * and vibrating happen only after awaitIo returns.
 */
package app.camera

import android.view.View
import app.json.tree.DisplayUtil
import com.welrerio.domain.entity.CameraSettingState
import scan.detection.DetectionMode

internal suspend fun autoDetectionToggle(
    viewModel: CameraCaptureViewModel,
    enabled: Boolean
) {
    val cameraSettings = viewModel.cameraSettings
    // Both-sides states always land on the Front variant: AutoBothSidesBack turned off becomes
    // ManualBothSidesFront, and ManualBothSidesBack turned on becomes AutoBothSidesFront. Asking
    // for the mode already in force throws IllegalStateException.
    val cameraSettingState = when (enabled) {
        true -> when (cameraSettings.getCameraSettingState()) {
            is CameraSettingState.ManualOneSide -> CameraSettingState.AutoOneSide()
            is CameraSettingState.ManualBothSidesBack -> CameraSettingState.AutoBothSidesFront()
            is CameraSettingState.ManualBothSidesFront -> CameraSettingState.AutoBothSidesFront()
            else -> throw IllegalStateException("Current is auto, but change to auto")
        }
        false -> when (cameraSettings.getCameraSettingState()) {
            is CameraSettingState.AutoOneSide -> CameraSettingState.ManualOneSide()
            is CameraSettingState.AutoBothSidesBack -> CameraSettingState.ManualBothSidesFront()
            is CameraSettingState.AutoBothSidesFront -> CameraSettingState.ManualBothSidesFront()
            else -> throw IllegalStateException("Current is manual, but change to manual")
        }
    }
    cameraSettings.setCameraSettingState(cameraSettingState)
    // Every manual state maps to NONE, and every auto state maps to MULTIPLE.
    val detectionMode = when (cameraSettingState) {
        is CameraSettingState.ManualOneSide,
        is CameraSettingState.ManualBothSidesBack,
        is CameraSettingState.ManualBothSidesFront -> DetectionMode.NONE
        is CameraSettingState.AutoOneSide,
        is CameraSettingState.AutoBothSidesBack,
        is CameraSettingState.AutoBothSidesFront -> DetectionMode.MULTIPLE
    }

    viewModel.fragment.updateSideLabels()
    viewModel.cameraController!!.setDetectionConfig(detectionMode)

    if (cameraSettingState.shouldShowFindingTelvaViaText()) {
        viewModel.findingTextVisibility = true

    } else {
        viewModel.findingTextVisibility = false
        // The fade is cancelled and reset before hiding, so the layout ends GONE with no animation
        // pending.
        viewModel.fragment.binding!!.hintTextLayout.run {
            fadeOutAnimation.cancel()
            fadeOutAnimation.reset()
            visible = false
            visibility = View.GONE
        }
    }

    viewModel.fragment.awaitIo()

    viewModel.hideBackGuideText()
    viewModel.cameraSettingsRepository.save(enabled)
    // If the fragment has no context, the vibration is skipped.
    viewModel.fragment.context?.let {
        DisplayUtil.vibrate2(it)
    }
}
