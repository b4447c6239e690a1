package com.welrerio.feature.signin.passwordreset

import android.content.Intent
import android.widget.Toast
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import kotlinx.coroutines.flow.FlowCollector
import app.passwordreset.model.PasswordResetEffect

/**
 * Collector for [PasswordResetEffect] emissions.
 *
 * On completion shows a toast and opens the sign-out screen when a login is saved,
 * otherwise the screen from [NewPasswordSetActivity.legacyModuleRouter].
 */
class ResetResultHandler(private val activity: NewPasswordSetActivity) :
    FlowCollector<PasswordResetEffect> {
    override suspend fun emit(value: PasswordResetEffect) {
        when (value) {
            PasswordResetEffect.Succeeded -> {
                Toast.makeText(activity, R.string.signin_snackbar_reset_completed, Toast.LENGTH_LONG).show()
                val intent =
                    if (activity.accountRepository.hasSavedLogin()) {
                        activity.signOutModuleRouter.createSignOutIntent(com.welrerio.domain.entity.SignOutCause.ExpiredPassword)
                    } else {
                        activity.legacyModuleRouter.createDispatchIntent()
                    }
                activity.startActivity(intent)
                // Finishing removes the reset screen, so Back cannot return to the form.
                activity.finish()
            }
        }
    }
}
