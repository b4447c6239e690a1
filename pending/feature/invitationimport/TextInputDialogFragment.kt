package feature.invitationimport

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import app.information.ActionHandler
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A dialog with one text field. Each change clears the field's error and hands the text to
 * [listener] (ActionHandler kind 4).
 */
class TextInputDialogFragment : DialogFragment() {

    /** Hears the text as it is typed. */
    fun interface Listener {
        fun onInputChanged(input: String)
    }

    /** The dialog's field: [root] is its input layout, which shows the error. */
    class Binding(val root: TextInputLayout, val editText: TextInputEditText)

    /** Set while the dialog's view exists. */
    var binding: Binding? = null
        private set

    var listener: Listener? = null

    /** The text in the field, empty while there is no view. */
    fun currentInput(): String = binding?.editText?.text?.toString().orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val editText = TextInputEditText(context)
        val layout = TextInputLayout(context).apply { addView(editText) }
        binding = Binding(layout, editText)
        val onChanged = ActionHandler(4, this)
        editText.doAfterTextChanged { onChanged(it) }
        return AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
