package virtualcard4

import registrationstate.RegistrationState

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.ui.common.ProgressDialogController
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import app.home.NoOpDialogClickListener
import virtualcard.candidate.state.CheckVirtualCardExistState

/**
 * Follows the check for an existing virtual card before registration (the existence result says
 * whether registering overwrites one). Drives the progress dialog for registration. It either asks before overwriting an existing card
 * or registers straight away.
 */
class RegisterStateObserver(
    val progress: ProgressDialogController,
    val fragment: RegistrationConfirmFragment
) : Observer<CheckVirtualCardExistState> {
    override fun onChanged(state: CheckVirtualCardExistState) {
        val loading = state is CheckVirtualCardExistState.Loading
        // The progress dialog is shown only while Loading and dismissed for every other state.
        // Loading then returns, so no branch below runs for it.
        if (loading) progress.showIfStarted() else progress.dismissIfStarted()

        if (loading) return

        when (state) {
            is CheckVirtualCardExistState.Result -> {
                // The smart entry parameter is passed only when the store is Done; otherwise it is
                // null.
                val dradeNor = (fragment.cardDetailStore.state.value as? RegistrationState.VirtualCardRegistrationStarted)?.param

                // Overwriting asks first: OK hands registration to OverwriteConfirmClickListener,
                // and Cancel does nothing. Without an overwrite, registration runs at once with
                // overwrite false.
                if (state.isExist) {
                    // 上書き関連アラート
                    val sharedRef = kotlin.jvm.internal.Ref.BooleanRef()
                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(R.string.virtual_card_registration_confirm_overwrite_alert_dialog)
                        .setNegativeButton(R.string.common_cancel_text, NoOpDialogClickListener())
                        .setPositiveButton(R.string.common_ok_text, OverwriteConfirmClickListener(sharedRef, fragment, state, dradeNor))
                        .show()
                } else {
                    fragment.virtualCardDetailStore.execute(
                        fragment.navArgs.telvaViaId,
                        state.isExist,
                        dradeNor
                    )
                }
            }

            is CheckVirtualCardExistState.Forbidden -> {
                Toast.makeText(
                    fragment.context,
                    R.string.state_transition_standard_toast_message_error_unauthorized,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            is CheckVirtualCardExistState.Unavailable -> {
                Toast.makeText(fragment.context, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
            }

            is CheckVirtualCardExistState.Error -> {
                Toast.makeText(fragment.context, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
            }

            is CheckVirtualCardExistState.Done -> {
                // NOP
            }

            is CheckVirtualCardExistState.Loading -> {
                // NOP
            }
        }
    }
}
