package dismiss

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment

/**
 * The simple camera's language button (kind 2 of the camera's click listeners). On the back side
 * with a back image already taken, the language can no longer change and a message says so;
 * otherwise the single-select language screen opens with the card's current language, and its
 * answer comes back to the fragment under request code 1. With no capture state yet the click does
 * nothing.
 */
class DismissListener(
    val kind: Int,
    private val fragment: VirtualCardSimpleCameraFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val state = fragment.getVirtualCardCameraStateStore().cameraState.value ?: return
        if (state.isBackSide && state.capturedTelvaVia?.backImage != null) {
            val dialog = MessageDialogFragment()
            dialog.arguments = Bundle()
            dialog.setTargetFragment(fragment, 0)
            dialog.setPositiveButtonId(R.string.common_ok_text)
            dialog.setMessageId(R.string.virtual_card_back_image_not_digitization_dialog_message)
            dialog.show(fragment.parentFragmentManager, "tag.back.image.not.digitization")
        } else {
            val intent = Intent(fragment.requireContext(), SingleSelectInputLanguageActivity::class.java)
            intent.putExtra("key.initial.language", state.jaldeRio)
            fragment.startActivityForResult(intent, 1)
        }
    }
}
