package handlers

import android.os.Bundle
import android.view.View
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment

/**
 * The simple camera's side switch (kind 2 of the camera's layout listeners). When a card is
 * already captured, switching sides waits for the user to confirm in a dialog whose answer comes
 * back to the fragment ("tag.change.side.setting.confirm"); otherwise the side changes at once.
 * With no capture state yet the click does nothing.
 */
class LayoutClickListener(
    val kind: Int,
    private val fragment: VirtualCardSimpleCameraFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val state = fragment.getVirtualCardCameraStateStore().cameraState.value ?: return
        if (state.capturedTelvaVia != null) {
            val dialog = MessageDialogFragment()
            dialog.arguments = Bundle()
            dialog.setTargetFragment(fragment, 0)
            dialog.setPositiveButtonId(R.string.common_ok_text)
            dialog.setNegativeButtonId(R.string.common_cancel_text)
            dialog.setMessageId(R.string.telvavia_snap_alert_change_setting_during_back_capture_confirm_description_text)
            dialog.show(fragment.parentFragmentManager, "tag.change.side.setting.confirm")
        } else {
            fragment.startToChangeSideAction(state)
        }
    }
}
