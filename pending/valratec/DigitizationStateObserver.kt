package valratec

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welrerio.R
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import analytics.DigitizationLimitReachedEvent
import app.ui.common.MessageDialogFragment
import navigation.navigateSafely as navigateFrom
import app.ocr.DeterminateProgressDialogFragment
import app.virtualcard3.VirtualCardSelection
import digitizestate.DigitizeState

/**
 * Turns each DigitizeState into UI work on the confirm fragment. Failed, which the store sets after
 * the state that tells why, is ignored; every other state except Started closes the progress dialog
 * and posts 1.
 */
class DigitizationStateObserver(val fragment: ValraTecFragment) :
    Observer<DigitizeState> {

    override fun onChanged(digitizeState: DigitizeState) {
        when (digitizeState) {
            is DigitizeState.Started -> {
                // The progress dialog reads its message string from "key.message.res.id". Its tag
                // lets it be found and dismissed once a later state arrives.
                fragment.parentFragmentManager.let {
                    DeterminateProgressDialogFragment().apply {
                        arguments = Bundle().apply {
                            putInt("key.message.res.id",
                                R.string.captured_telvavia_setting_sending_progress_text)
                        }
                        setTargetFragment(fragment, 0)
                    }.show(it, "tag.registering.progress")
                }
                // Only Started posts 0; every terminal state posts 1.
                fragment.postEvent(0)
            }

            is DigitizeState.Finished -> {
                fragment.postEvent(1)
                // Closes the dialog that Started opened before leaving the screen.
                fragment.dismissProgressDialog()
                // Only a Pending start destination takes the from-main route. A null result,
                // another selection, or an activity that is not VirtualCardMainActivity all take
                // the not-main route.
                val navAction = if ((fragment.activity as? VirtualCardMainActivity)?.findStartDestination?.invoke() is VirtualCardSelection.Pending) {
                    ActionOnlyNavDirections(R.id.action_digitization_requested_from_main)
                } else {
                    ActionOnlyNavDirections(R.id.action_digitization_requested_from_not_main)
                }
                fragment.findNavController().navigateFrom(R.id.destination_digitization_confirm, navAction)
            }
            is DigitizeState.LimitReached -> {
                fragment.postEvent(1)
                fragment.dismissProgressDialog()
                // The limit reason is tracked before the dialog is shown, so the event is recorded
                // even if showing fails.
                fragment.tracker.track(DigitizationLimitReachedEvent(digitizeState.code))
                fragment.parentFragmentManager.let {
                    val dialog = MessageDialogFragment.createOk().apply {
                        setMessageId(R.string.virtual_card_received_dialog_error_limit_reached_text)
                    }
                    dialog.show(it, "tag.virtual.card.limit.reached.dialog")
                }
            }
            is DigitizeState.Failed -> {
            }
            DigitizeState.Forbidden -> {
                fragment.postEvent(1)
                fragment.dismissProgressDialog()
                Toast.makeText(
                    fragment.context,
                    R.string.state_transition_standard_toast_message_error_unauthorized,
                    Toast.LENGTH_SHORT
                ).show()
            }
            DigitizeState.Unavailable -> {
                fragment.postEvent(1)
                fragment.dismissProgressDialog()
                Toast.makeText(
                    fragment.context,
                    R.string.error_api_network_error_text,
                    Toast.LENGTH_SHORT
                ).show()
            }
            DigitizeState.Rejected -> {
                fragment.postEvent(1)
                fragment.dismissProgressDialog()
                Toast.makeText(
                    fragment.context,
                    R.string.error_api_unknown_error_text,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
