package signout

import android.content.Intent
import com.welrerio.domain.entity.SignOutCause

/**
 * Intents that open the sign-out screen, for screens outside the sign-out feature.
 */
interface SignOutModuleRouter {
    fun createIntent(ignoreApiError: Boolean, isSignOutNecessary: Boolean): Intent

    fun createSignOutIntent(cause: SignOutCause): Intent

    fun signOut(cause: SignOutCause): Intent
}
