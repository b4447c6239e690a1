package com.welrerio.feature.signout

import android.content.Context
import android.content.Intent
import com.welrerio.domain.entity.SignOutCause
import signout.SignOutModuleRouter

/**
 * Opens the sign-out screen for the screens outside the sign-out feature.
 */
class SignOutModuleRouterImpl(private val context: Context) : SignOutModuleRouter {
    override fun createIntent(ignoreApiError: Boolean, isSignOutNecessary: Boolean): Intent =
        SignOutActivity.createIntent(context, ignoreApiError, isSignOutNecessary)

    override fun createSignOutIntent(cause: SignOutCause): Intent = SignOutActivity.createIntentForCause(context, cause)

    override fun signOut(cause: SignOutCause): Intent = SignOutActivity.createIntentForCause(context, cause)
}
