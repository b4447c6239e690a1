package com.welrerio.feature.virtualcard.registration

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A notice dialog (title, message and an OK button that closes it) built with [build]; the texts
 * are string resources kept in the arguments, so the dialog comes back after recreation.
 */
class AlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireActivity()).apply {
            // 0 is an unset text: that part is left out.
            arguments.getInt(KEY_TITLE_ID).takeIf { it != 0 }?.let { setTitle(it) }
            arguments.getInt(KEY_MESSAGE_ID).takeIf { it != 0 }?.let { setMessage(it) }
            arguments.getInt(KEY_OK_BUTTON_ID).takeIf { it != 0 }?.let { setPositiveButton(it, null) }
        }.create()
    }

    fun show(manager: FragmentManager) {
        show(manager, null)
    }

    /** The texts of the dialog [build] makes. */
    class Builder {
        internal val arguments = Bundle()

        fun title(@StringRes id: Int) = arguments.putInt(KEY_TITLE_ID, id)

        fun message(@StringRes id: Int) = arguments.putInt(KEY_MESSAGE_ID, id)

        fun okButton(@StringRes id: Int) = arguments.putInt(KEY_OK_BUTTON_ID, id)
    }

    companion object {
        private const val KEY_TITLE_ID = "title.id"
        private const val KEY_MESSAGE_ID = "message.id"
        private const val KEY_OK_BUTTON_ID = "ok.button.id"

        fun build(block: Builder.() -> Unit): AlertDialogFragment =
            AlertDialogFragment().apply { arguments = Builder().apply(block).arguments }
    }
}
