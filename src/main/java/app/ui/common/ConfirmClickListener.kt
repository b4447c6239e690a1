package app.ui.common

import android.content.DialogInterface

/** The positive button of a PermissionDialogFragment: tells its listener the user agreed. */
class ConfirmClickListener(private val fragment: PermissionDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.listener?.onConfirmed()
    }
}
