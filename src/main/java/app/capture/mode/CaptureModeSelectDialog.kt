package app.capture.mode

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.jalderio.TelvaViaRequest
import app.virtualcard.share.UrlSettingsClickListener
import com.welrerio.R

/**
 * Asks whether the card to capture is written in more than one language. OK tells the host (the
 * parent fragment, else the activity) [TelvaViaRequest.MULTIPLE] when the switch is on, else
 * [TelvaViaRequest.SINGLE].
 */
class CaptureModeSelectDialog : DialogFragment() {

    interface CaptureModeSelectListener {
        fun onCaptureModeSelected(request: TelvaViaRequest)
    }

    /** The dialog's views that its OK button reads. */
    class ViewHolder(val multipleSwitch: SwitchCompat)

    val listener: CaptureModeSelectListener
        get() = parentFragment as? CaptureModeSelectListener ?: requireActivity() as CaptureModeSelectListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val multipleSwitch = SwitchCompat(requireContext())
        multipleSwitch.setText(R.string.capture_mode_select_multiple_languages)
        val onOk = UrlSettingsClickListener(ViewHolder(multipleSwitch), 1, this)
        return AlertDialog.Builder(requireContext())
            .setView(multipleSwitch)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk.onClick(multipleSwitch) }
            .create()
    }
}
