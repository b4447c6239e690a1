package virtualcard4

import registrationstate.RegistrationState

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.ui.common.ProgressDialogController
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import app.home.NoOpDialogClickListener
import registrationstate.RegisterState

/**
 * Drives the progress dialog for registration. It either asks before overwriting an existing card
 * or registers straight away.
 */
class RegisterStateObserver(
    val progress: ProgressDialogController,
    val fragment: RegistrationConfirmFragment
) : Observer<RegisterState> {
    override fun onChanged(state: RegisterState) {
        val loading = state is RegisterState.Loading
        // The progress dialog is shown only while Loading and dismissed for every other state.
        // Loading then returns, so no branch below runs for it.
        if (loading) progress.showIfStarted() else progress.dismissIfStarted()

        if (loading) return

        when (state) {
            is RegisterState.ConfirmNeeded -> {
                // The smart entry parameter is passed only when the store is Done; otherwise it is
                // null.
                val dradeNor = (fragment.dradeNorStateStore.state.value as? RegistrationState.VirtualCardRegistrationStarted)?.param

                // Overwriting asks first: OK hands registration to OverwriteConfirmClickListener,
                // and Cancel does nothing. Without an overwrite, registration runs at once with
                // overwrite false.
                if (state.overwrite) {
                    // 上書き関連アラート
                    val sharedRef = kotlin.jvm.internal.b0_2()
                    AlertDialog.Builder(fragment.requireContext())
                        .b(R.string.virtual_card_registration_confirm_overwrite_alert_dialog)
                        .c(R.string.common_cancel_text, NoOpDialogClickListener())
                        .d(R.string.common_ok_text, OverwriteConfirmClickListener(sharedRef, fragment, state, dradeNor))
                        .e()
                } else {
                    fragment.virtualCardRegisterActionCreator.execute(
                        fragment.getNavArgs().telvaViaId,
                        state.overwrite,
                        dradeNor
                    )
                }
            }

            is RegisterState.Unauthorized -> {
                Toast.makeText(
                    fragment.context,
                    R.string.state_transition_standard_toast_message_error_unauthorized,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            is RegisterState.NetworkError -> {
                Toast.makeText(fragment.context, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
            }

            is RegisterState.UnknownError -> {
                Toast.makeText(fragment.context, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
            }

            is RegisterState.Success -> {
                // NOP
            }

            is RegisterState.Loading -> {
                // NOP
            }
        }
    }
}
