package app.di5

import android.app.Application
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.feature.signout.SignOutActivity
import app.error2.ForcedSignOutListener

class ForceLogoutHandler(private val application: Application) : ForcedSignOutListener {
    /**
     * Opens the sign-out screen: the session ends even when the server's sign-out call fails.
     */
    override fun forceSignOut() {
        application.startActivity(
            SignOutActivity.createIntent(
                context = application,
                ignoreApiError = true,
                isSignOutNecessary = true,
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
