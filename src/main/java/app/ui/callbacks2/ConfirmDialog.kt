package app.ui.callbacks2

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics.event.ActionDispatcher
import com.welrerio.R
import com.welrerio.domain.entity.CapturedTelvaViaId

/**
 * Asks whether the scanned card is written in more than one language, with a "don't ask again"
 * box. OK hands the box and the card id of the arguments to the host activity's
 * [ConfirmDialogListener].
 */
class ConfirmDialog : DialogFragment() {

    interface ConfirmDialogListener {
        fun onSelected(isDontAskAgainChecked: Boolean, id: CapturedTelvaViaId?)
    }

    /** Told, with this dialog's tag, when the user confirms. */
    interface ConfirmedListener {
        fun onConfirmed(tag: String?)
    }

    /** Where the scan-for-trees confirmation records its tutorial as completed. */
    lateinit var tutorialManager: TutorialManager

    lateinit var tracker: ActionDispatcher

    var listener: ConfirmedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val checkBox = CheckBox(requireContext()).apply { setText(R.string.multiple_language_confirm_dont_ask_again) }
        @Suppress("DEPRECATION")
        val id = arguments?.getSerializable(KEY_CAPTURED_TELVAVIA_ID) as? CapturedTelvaViaId
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.multiple_language_confirm_message)
            .setView(checkBox)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (activity as? ConfirmDialogListener)?.onSelected(checkBox.isChecked, id)
                listener?.onConfirmed(tag)
            }
            .create()
    }

    companion object {
        const val KEY_CAPTURED_TELVAVIA_ID = "key.captured.telvavia.id"
    }
}
