/*
 * Shows a two-button AlertDialog whose message and button labels come from resource ids in the
 * arguments Bundle, with default strings used when an id is 0 or the Bundle is absent. The
 * positive button goes to ConfirmClickListener and the negative one to CancelClickListener, and
 * each is given this fragment. Callers show it through showForResult or showWithRequestCode, which
 * store the request code in the Bundle, and onDismiss also forwards to dismissListener.
 */
package app.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.DialogInterface.OnDismissListener
import com.welrerio.R
import listeners.CancelClickListener

class PermissionDialogFragment : DialogFragment() {
    var listener: ConfirmationListener? = null
    var dismissListener: OnDismissListener? = null

    /**
     * Registers the target with code as its request code, then stores the same code with the
     * start-for-result flag set to true.
     */
    fun showForResult(target: Fragment, manager: FragmentManager, code: Int) {
        setTargetFragment(target, code)
        showWithRequestCode(manager, code, true)
    }

    fun showWithRequestCode(manager: FragmentManager, code: Int, startActivityForResult: Boolean) {
        // Without a Bundle, for example when the fragment was not made by create(), the code and
        // flag are not stored, but the dialog is still shown.
        arguments?.apply {
            putInt("request.code", code)
            putBoolean("request.start.activity.for.result", startActivityForResult)
        }
        super.show(manager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).apply {
            // With no Bundle the default message is set; with a Bundle the "message.id" key
            // decides, where 0 means missing.
            arguments?.let { arguments ->
                arguments.getInt("message.id").let { msgResId ->
                    val message = if (msgResId != 0) {
                        getString(msgResId)
                    } else {
                        getString(R.string.common_permission_message_text)
                    }
                    setMessage(message)
                }
            } ?: setMessage(R.string.common_permission_message_text)

            // getInt on a null Bundle yields null here, so the check covers both null and 0, and
            // either case falls back to the OK text.
            arguments?.getInt("positive.button.id").let { resId ->
                val positiveButtonResId = if (resId != null && resId != 0) {
                    resId
                } else {
                    R.string.common_ok_text
                }
                setPositiveButton(positiveButtonResId, ConfirmClickListener(this@PermissionDialogFragment))
            }

            arguments?.getInt("negative.button.id").let { resId ->
                val negativeButtonResId = if (resId != null && resId != 0) {
                    resId
                } else {
                    R.string.common_cancel_text
                }
                setNegativeButton(negativeButtonResId, CancelClickListener(1, this@PermissionDialogFragment))
            }
        }.create()

    /**
     * The fragment handles its own dismissal first, and only then is the external listener told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    companion object Factory {
        fun create() = PermissionDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
