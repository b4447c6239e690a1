package onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.onboarding.TutorialDialogFragment
import com.welrerio.R

/**
 * Shown once to subscribed and Lk users after their cards are sent: it tells of scanning for
 * trees. Its button reports back as the negative choice under the dialog's tag, on which the
 * screen moves on.
 */
class ScanForTreesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.hidden_company_card_trees_account_scan_for_trees_button)
            .setMessage(R.string.scan_for_trees_dialog_message)
            .setNegativeButton(R.string.common_ok_text) { _, _ ->
                (activity as? TutorialDialogFragment.TutorialListener)?.onNegativeClicked(tag)
            }
            .create()
    }
}
