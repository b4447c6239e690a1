package listeners

import android.content.DialogInterface
import app.ui.common.PermissionDialogFragment

/**
 * The negative button of a dialog; [kind] picks the dialog that [target] is. Kind 1 (and any
 * other) is a PermissionDialogFragment, whose listener is told the user declined.
 */
class CancelClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (target as PermissionDialogFragment).listener?.onCanceled()
    }
}
