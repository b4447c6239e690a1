/*
 * Runs one of two two-argument callbacks, chosen by kind and applied to target. Kind 0 handles a
 * both-sides capture toggle on a CameraViewModel. It moves the shared CameraSettingStateHolder to
 * the matching one-side or both-sides state, refreshes the fragment and shutter, vibrates,
 * notifies the view model and saves the choice. Any other kind copies a name/value pair into an
 * OkHttp Headers.Builder.
 */
package app.camera

import app.json.tree.DisplayUtil
import app.location.PreferenceHelper
import com.welrerio.domain.entity.CameraSettingState
import kotlinx.coroutines.launch

internal class CameraSettingsAction(private val kind: Int, private val target: Any) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 carries the new toggle value; p0 is not read in this branch.
            val bothSidesCaptureEnabled = p1 as Boolean
            val viewModel = target as CameraViewModel
            viewModel.bothSidesCaptureEnabled = bothSidesCaptureEnabled
            viewModel.hideBackGuideText()
            val cameraSettingStateHolder = viewModel.cameraSettingStateHolder
            // Manual and Auto modes are kept across the toggle, and the new state is always a
            // front side. For example, AutoBothSidesBack turned off becomes AutoOneSide. A toggle
            // that matches the current mode throws.
            val cameraSettingState = if (bothSidesCaptureEnabled) {
                when (cameraSettingStateHolder.state) {
                    is CameraSettingState.ManualOneSide -> CameraSettingState.ManualBothSidesFront()
                    is CameraSettingState.AutoOneSide -> CameraSettingState.AutoBothSidesFront()
                    else -> throw IllegalStateException("Current is both sides, but change to both sides")
                }
            } else {
                when (cameraSettingStateHolder.state) {
                    is CameraSettingState.ManualBothSidesFront -> CameraSettingState.ManualOneSide()
                    is CameraSettingState.ManualBothSidesBack -> CameraSettingState.ManualOneSide()
                    is CameraSettingState.AutoBothSidesFront -> CameraSettingState.AutoOneSide()
                    is CameraSettingState.AutoBothSidesBack -> CameraSettingState.AutoOneSide()
                    else -> throw IllegalStateException("Current is one side, but change to one side")
                }
            }
            // The holder is updated before the label refresh and the shutter call, so both run
            // after the new state is in place.
            cameraSettingStateHolder.state = cameraSettingState
            val fragment = viewModel.fragment
            fragment.updateSideLabels()
            viewModel.setShutterButtonEnabled(cameraSettingState.alwaysEnableShutter())
            val context = fragment.context
            if (context != null) { DisplayUtil.vibrate2(context) }
            // lifecycleScope must be set before this branch runs; otherwise the !! throws
            // NullPointerException.
            viewModel.lifecycleScope!!.launch { viewModel.onBothSidesCaptureChanged(bothSidesCaptureEnabled) }
            // CameraSettingStateHolder reads this same key when it is built. The saved value sets
            // only one side versus both sides; a new holder always starts in an Auto front state.
            PreferenceHelper.putBooleanPref(viewModel.cameraSettingsLocalDataSource.preferences, "key.both.sides.capture", bothSidesCaptureEnabled)
            Unit
        }
        else -> {
            val name = p0 as String
            val value = p1 as String
            // Every pair except Content-Length is copied. add appends, so a repeated name produces
            // several headers rather than replacing the earlier one.
            if (name != "Content-Length") {
                (target as okhttp3.Headers.Builder).add(name, value)
            }
            Unit
        }
    }
}
