/*
 * Switches automatic detection on or off, but while the back side is being captured it shows a
 * confirmation dialog instead of changing anything.
 */
package app.camera

import com.welrerio.R

class ChangeCaptureModeAction(val fragment: CyleTixFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        // 自動検知モードを切り替える
        val viewModel = fragment.viewModel
        val enabled = viewModel.autoDetectionEnabled
        val metrics = viewModel.captureMetrics
        // This local shadows the property; the dialog goes through the view model's fragment
        // reference.
        val fragment = viewModel.fragment
        val cameraSettings = viewModel.cameraSettings
        
        if (enabled) {
            if (cameraSettings.isBackSide()) {
                // The tag names the target mode, so enabled leads to the manual tag and disabled
                // to the auto tag.
                fragment.showConfirmDialog(R.string.telvavia_snap_alert_change_setting_during_back_capture_confirm_description_text, "tag.change.to.manual.confirm")
            } else {
                viewModel.setAutoDetectionEnabled(false)
                metrics.recordTimestamp()
            }
        } else {
            if (cameraSettings.isBackSide()) {
                fragment.showConfirmDialog(R.string.telvavia_snap_alert_change_setting_during_back_capture_confirm_description_text, "tag.change.to.auto.confirm")
            } else {
                viewModel.setAutoDetectionEnabled(true)
                metrics.recordTimestamp()
            }
        }
    }
}
