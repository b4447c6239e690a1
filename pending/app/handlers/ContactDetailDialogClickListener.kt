package app.handlers

import android.content.DialogInterface
import com.welrerio.feature.contactdetail.TemplatePickerDialog

class ContactDetailDialogClickListener(
    private val fragment: TemplatePickerDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        // If no listener is set, the click is ignored.
        val listener = fragment.listener ?: return
        // The dialog must be shown with a tag and arguments, or these calls throw.
        val tag = fragment.getTag()!!
        val args = fragment.requireArguments()
        listener.onItemChosen(tag, which, args)
    }
}
