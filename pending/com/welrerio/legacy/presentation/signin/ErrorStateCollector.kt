package com.welrerio.legacy.presentation.signin

import android.widget.Toast
import com.welrerio.R
import dialog.ProgressDialog
import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInStatus

/**
 * Handles Error, Expired, Locked and Offline; the other states belong to
 * TwoFactorAuthStateCollector.
 */
class ErrorStateCollector(
    private val activity: TwoFactorAuthenticationActivity
) : FlowCollector<SignInStatus> {
    override suspend fun emit(value: SignInStatus) {
        when (value) {
            SignInStatus.SignInStatusSuccess -> { }
            SignInStatus.SignInStatusDone -> { }
            SignInStatus.SignInStatusError -> {
                activity.stateStoreLazy.value.dismissIfStarted()
                Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
            }
            SignInStatus.SignInStatusExpired -> {
                // Only shows progress. A later state such as Error, Locked, Idle, Loading or
                // Verifying dismisses it.
                activity.stateStoreLazy.value.showIfStarted()
            }
            SignInStatus.SignInStatusIdle -> { }
            SignInStatus.SignInStatusLocked -> {
                activity.stateStoreLazy.value.dismissIfStarted()
                Toast.makeText(activity, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
            }
            SignInStatus.SignInStatusLoading -> { }
            SignInStatus.SignInStatusOffline -> {
                with(activity) {
                    // Hides any earlier input error before the new progress dialog appears.
                    binding.codeInputLayout.isErrorEnabled = false
                    // Replace the controller's dialog with a fresh one and show it
                    val controller = stateStoreLazy.value
                    val dialog = ProgressDialog(controller.context, controller.lifecycleOwner)
                    controller.dialog = dialog
                    dialog.show()
                }
            }
            SignInStatus.SignInStatusVerifying -> { }
        }
    }
}
