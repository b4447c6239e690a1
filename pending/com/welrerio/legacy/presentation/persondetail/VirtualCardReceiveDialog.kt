package com.welrerio.legacy.presentation.persondetail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welrerio.R

/**
 * Tells that a virtual card was received and offers what the user can do next: send their own
 * card back, register one first, or only close. The host activity is the [Listener].
 */
class VirtualCardReceiveDialog : DialogFragment() {

    interface Listener {
        fun onReplyVirtualCardClicked()
        fun onRegisterVirtualCardClicked()
        fun onVirtualCardDialogDismissed()
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = requireArguments().getSerializable(KEY_START_RESULT) as VirtualCardStartResult
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.virtual_card_dialog_received_title_text)
            .setNegativeButton(R.string.virtual_card_dialog_received_close_button_text, null)
        when (result) {
            is VirtualCardStartResult.Available -> builder
                .setMessage(R.string.virtual_card_dialog_received_message_text)
                .setPositiveButton(R.string.virtual_card_dialog_received_return_button_text) { _, _ ->
                    listener?.onReplyVirtualCardClicked()
                }
            is VirtualCardStartResult.NotRegistered -> builder
                .setMessage(R.string.person_detail_virtual_card_not_registered_message_text)
                .setPositiveButton(R.string.select_virtual_card_channel_register_text) { _, _ ->
                    listener?.onRegisterVirtualCardClicked()
                }
            is VirtualCardStartResult.Forbidden -> builder
                .setMessage(R.string.virtual_card_send_error_forbidden_text)
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.onVirtualCardDialogDismissed()
        super.onDismiss(dialog)
    }

    companion object {
        private const val KEY_START_RESULT = "key.virtual.card.start.result"

        fun newInstance(result: VirtualCardStartResult): VirtualCardReceiveDialog =
            VirtualCardReceiveDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_START_RESULT, result) }
            }
    }
}
