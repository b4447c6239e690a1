package teldialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welrerio.R

/**
 * Asks how to call the number in its arguments ("tel.number", with its tag under "tel.type"):
 * without or with the prefix. The choice goes to the host activity, a [Listener].
 */
class TelDialogFragment : DialogFragment() {

    interface Listener {
        fun onCallSelected(itemValue: String?, telType: String)
        fun onTollCallSelected(itemValue: String?, telType: String)
        fun onTelClicked(itemValue: String, tag: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val number = requireArguments().getString("tel.number")
        val telType = requireArguments().getString("tel.type").orEmpty()
        val listener = activity as? Listener
        val items = arrayOf(
            getString(R.string.prefix_confirm_dialog_normal_call_text),
            getString(R.string.prefix_confirm_dialog_prefix_call_text),
        )
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.prefix_confirm_dialog_title_text)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> listener?.onCallSelected(number, telType)
                    else -> listener?.onTollCallSelected(number, telType)
                }
            }
            .create()
    }
}
