/*
 * Guards the both-sides switch: while the back side is being captured, it asks for confirmation
 * instead of toggling.
 */
package app.camera

/**
 * 両面切替スイッチのチェックを切り替える。
 */
class CaptureSideToggleAction(
    val fragment: CyleTixFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        val vm = fragment.viewModel
        val cameraSettings = vm.cameraSettings
        if (cameraSettings.isBackSide()) {
            vm.fragment.showConfirmDialog(
                com.welrerio.R.string.telvavia_snap_alert_change_setting_during_back_capture_confirm_description_text,
                "tag.change.side.setting.confirm"
            )
        } else {
            // The switch flips and the time is logged only when the back side is not active.
            vm.bothSidesSwitchChecked = !vm.bothSidesSwitchChecked
            vm.captureMetrics.recordTimestamp()
        }
    }
}
