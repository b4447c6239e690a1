package app.camera

import android.view.View
import com.welrerio.R
import kotlinx.coroutines.delay

internal suspend fun bothSidesSwitch(
    viewModel: CameraCaptureViewModel,
    enabled: Boolean
) {
    viewModel.fragment.awaitIo()

    viewModel.findingTextVisibility = false
    viewModel.fragment.binding!!.hintTextLayout.run {
        fadeOutAnimation.cancel()
        fadeOutAnimation.reset()
        visible = false
        visibility = View.GONE
    }

    val message = when (enabled) {
        true -> viewModel.fragment.getString(
            R.string.telvavia_snap_side_setting_button_dual_text
        )
        else -> viewModel.fragment.getString(
            R.string.telvavia_snap_side_setting_button_single_text
        )
    }
    viewModel.fragment.binding!!.bannerTextLayout.setMessageText(message)

    // While an earlier call's 2.4 s window runs, later calls only update the banner text and do
    // not restart the window.
    if (viewModel.sideChangeGuideTextAnimatedVisibility) {
        return
    }

    viewModel.sideChangeGuideTextAnimatedVisibility = true

    delay(2_400)

    viewModel.sideChangeGuideTextAnimatedVisibility = false
}
