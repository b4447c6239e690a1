package com.welrerio.feature.persondetail.memolist

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welrerio.R

/**
 * Tells the user that the person's memos could not be found (the card was removed or is no longer
 * shared with them). OK closes the memo list.
 */
class MemoErrorCorrectionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.memo_list_error_correction_message)
            .setPositiveButton(R.string.common_ok_text) { _, _ -> activity?.finish() }
            .create()

    companion object {
        private const val TAG = "tag.memo.error.correction.dialog"
        private const val KEY_PERSON_ID = "key.person.id"

        fun show(activity: FragmentActivity, personId: String) {
            MemoErrorCorrectionDialogFragment().apply {
                arguments = Bundle().apply { putString(KEY_PERSON_ID, personId) }
                isCancelable = false
            }.show(activity.supportFragmentManager, TAG)
        }

        /** Shows the dialog unless it is already showing, so repeated results open it once. */
        fun showIfNecessary(activity: FragmentActivity, personId: String) {
            if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
                show(activity, personId)
            }
        }
    }
}
