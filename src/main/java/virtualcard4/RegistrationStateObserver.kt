package virtualcard4

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import registrationstate.SummaryData

/**
 * 登録内容を画面に反映し、自分の名刺でない場合はアラートを表示する Observer
 */
class RegistrationStateObserver(val fragment: RegistrationConfirmFragment) : Observer<SummaryData> {
    /**
     * Only a Loaded value touches the binding. The other states leave whatever the screen already
     * shows.
     */
    override fun onChanged(summaryData: SummaryData) {
        when (summaryData) {
            is SummaryData.Loaded -> {
                fragment.getBinding().registrationInfo = summaryData.registrationInfo
                fragment.getBinding().enabledFlag = summaryData.enabled
                fragment.getBinding().state = fragment.dradeNorStateStore.state.value

                // When the card is not enabled, the dialog cannot be cancelled. Its OK button,
                // which relaunches the main screen, is the only way out.
                if (!summaryData.enabled) {
                    AlertDialog.Builder(fragment.requireContext())
                        .b(
                            if (summaryData.isPersonal) {
                                R.string.virtual_card_is_not_my_card_alert
                            } else {
                                R.string.virtual_card_is_not_my_card_lean_alert
                            }
                        )
                        .d(R.string.common_ok_text, ConfirmDialogClickListener(0, fragment))
                        .setCancelable(false)
                        .e()
                }
            }

            SummaryData.Loading,
            SummaryData.Error,
            SummaryData.Empty,
            SummaryData.Hidden -> {
                // NOP
            }
        }
    }
}
