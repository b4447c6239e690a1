package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welrerio.R

/**
 * The camera guide: how to hold a card for a scan, shown before the camera opens.
 */
class CameraGuideDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.camera_guide_dialog_message_text)
            .setPositiveButton(R.string.common_ok_text, null)
            .create()

    /** Shows the guide under [requestCode]; [cancelable] tells whether back or an outside tap closes it. */
    fun showDialog(fragmentManager: FragmentManager, requestCode: Int, cancelable: Boolean) {
        arguments = Bundle().apply { putInt(KEY_REQUEST_CODE, requestCode) }
        isCancelable = cancelable
        show(fragmentManager, TAG)
    }

    companion object {
        private const val KEY_REQUEST_CODE = "key.request.code"
        private const val TAG = "CameraGuideDialog"

        fun newInstance(): CameraGuideDialog = CameraGuideDialog()
    }
}
