package app.di5

import android.app.Application
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.feature.signout.SignOutActivity
import app.error2.ForcedSignOutListener

class ForceLogoutHandler(private val application: Application) : ForcedSignOutListener {
    /**
     * Opens the sign-out screen, flagged as forced and as coming from the preview toast.
     */
    override fun forceSignOut() {
        application.startActivity(
            SignOutActivity.createIntent(
                context = application,
                isForceSignOut = true,
                isFromPreviewToast = true,
            )
        )
    }

    /**
     * Opens the sign-out screen with the given cause instead of the flags.
     */
    override fun forceSignOutWithCause(cause: SignOutCause) {
        application.startActivity(
            SignOutActivity.createIntentForCause(
                cause = cause,
                context = application,
            )
        )
    }

}
