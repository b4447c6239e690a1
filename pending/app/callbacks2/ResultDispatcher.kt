package app.callbacks2

import app.callbacks4.UserListAdapter
import app.callbacks4.UserListFragment
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.Invitation

/**
 * Single-argument callback whose body is selected by [kind]; [target] is the object the body works on.
 * A kind paired with the wrong target throws ClassCastException.
 */
class ResultDispatcher(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            else -> {
                // An invitation row of the colleague list asks whether to send the invitation again;
                // the list fragment sends it once the dialog is confirmed.
                val fragment = (target as UserListAdapter).fragment
                val invitation = arg as Invitation
                MessageDialogFragment.createWithTarget(fragment).apply {
                    setMessage(fragment.getString(R.string.user_list_invitation_resend_confirm_text, invitation.email))
                    setNegativeButtonId(R.string.common_cancel_text)
                    requireArguments().putSerializable("KEY_INVITATION", invitation)
                }.show(fragment.parentFragmentManager, UserListFragment.DIALOG_INVITATION_CONFIRM)
            }
        }
    }
}
