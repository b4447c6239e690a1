package feature.invitationimport

import android.widget.Toast
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.Invitation
import com.welrerio.feature.invitation.common.InvitationFailedException
import session.ForceLogoutHandler
import subscriber.ApiSubscriber

internal class InvitationErrorHandler(
    progressListener: NoOpProgressListener,
    private val dependencies: InvitationScreenDependencies,
    forceLogoutHandler: ForceLogoutHandler
) : ApiSubscriber<Invitation>(progressListener, forceLogoutHandler) {

    /**
     * Finishes the activity once the invitation stream completes without error.
     */
    override fun onComplete() {
        dependencies.activity.finish()
    }

    override fun onError(error: Throwable) {
        val activity = dependencies.activity
        // InvitationFailedException shows its own errorMessage in a dialog and skips the base
        // handler. Any other error shows a generic toast and then goes to super.onError.
        when (error) {
            is InvitationFailedException -> {
                val dialog = MessageDialogFragment.newInstance()
                dialog.setMessage(error.errorMessage)
                dialog.showIn(activity.supportFragmentManager)
            }
            else -> {
                Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                super.onError(error)
            }
        }
    }
}
