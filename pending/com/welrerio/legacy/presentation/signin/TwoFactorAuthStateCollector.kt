package com.welrerio.legacy.presentation.signin

import android.content.Intent
import android.widget.Toast
import com.welrerio.R
import com.welrerio.legacy.presentation.DispatchActivity
import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInStatus

class TwoFactorAuthStateCollector(
    private val activity: TwoFactorAuthenticationActivity
) : FlowCollector<SignInStatus> {
    override suspend fun emit(value: SignInStatus) {
        // Error, Expired, Locked and Offline are left empty because ErrorStateCollector handles
        // them; Success is acted on by neither collector.
        when (value) {
            SignInStatus.SignInStatusSuccess -> { }
            SignInStatus.SignInStatusDone -> {
                activity.binding.codeInputLayout.error = activity.getString(R.string.two_factor_authentication_input_error_text)
            }
            SignInStatus.SignInStatusError -> { }
            SignInStatus.SignInStatusExpired -> { }
            // Clears the rejected code so the user types it again, then shows the input error.
            SignInStatus.SignInStatusIdle -> {
                activity.stateStoreLazy.value.dismissIfStarted()
                activity.binding.codeEditText.setText("")
                activity.binding.codeInputLayout.error = activity.getString(R.string.two_factor_authentication_input_error_text)
            }
            SignInStatus.SignInStatusLocked -> { }
            // Shows the timeout message and closes the screen, so sign-in must be started again.
            SignInStatus.SignInStatusLoading -> {
                activity.stateStoreLazy.value.dismissIfStarted()
                Toast.makeText(activity, R.string.two_factor_authentication_timeout_error_text, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            SignInStatus.SignInStatusOffline -> { }
            SignInStatus.SignInStatusVerifying -> {
                // Dismissed before finish(), so the progress dialog does not stay attached to a
                // closing activity.
                activity.stateStoreLazy.value.dismissIfStarted()
                Intent(activity, DispatchActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
                    // the sign-in screens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("ket.application.launched", false)
                    activity.startActivity(this)
                }
                activity.finish()
            }
        }
    }
}
