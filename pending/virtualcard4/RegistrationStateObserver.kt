package virtualcard4

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import virtualcard.candidate.state.SummaryData

/**
 * 登録内容を画面に反映し、自分の名刺でない場合はアラートを表示する Observer
 */
class RegistrationStateObserver(val fragment: RegistrationConfirmFragment) : Observer<SummaryData> {
    /**
     * Only a Loaded value touches the binding; a card that is not the user's own (isMe false)
     * raises the alert, worded for the extended name check when it ran (extendedIsMe). The other
     * states leave whatever the screen already shows.
     */
    override fun onChanged(summaryData: SummaryData) {
        when (summaryData) {
            is SummaryData.Loaded -> {
                fragment.binding.setRegistrationInfo(summaryData.draft)
                fragment.binding.setEnabledFlag(summaryData.isMe)
                fragment.binding.setState(fragment.cardDetailStore.state.value)

                // When the card is not enabled, the dialog cannot be cancelled. Its OK button,
                // which relaunches the main screen, is the only way out.
                if (!summaryData.isMe) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(
                            if (summaryData.extendedIsMe) {
                                R.string.virtual_card_is_not_my_card_alert
                            } else {
                                R.string.virtual_card_is_not_my_card_lean_alert
                            }
                        )
                        .setPositiveButton(R.string.common_ok_text, ConfirmDialogClickListener(0, fragment))
                        .setCancelable(false)
                        .show()
                }
            }

            SummaryData.Loading,
            SummaryData.Error,
            SummaryData.Forbidden,
            SummaryData.Unavailable -> {
                // NOP
            }
        }
    }
}
