package app.capture.setting

import android.view.View
import app.telvavia.binding.ContactSettingBinding
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import app.ui.binding2.CompanyLogoCardBinding
import notification.epoxy.FoundTradingRiskNotificationItem
import app.career.CareerMapper.applyReadState as setTextAlpha

class SwitchActionClickListener(
    val item: Any,
    val actionType: Int,
    val actionDelegate: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val contactSettingBinding = item as ContactSettingBinding
                val switch = contactSettingBinding.contactSwitch
                // Clicking the row flips the switch itself. The new state is then read back,
                // copied to isProcessing and notified to bound views.
                switch.isChecked = !switch.isChecked
                val activity = (actionDelegate as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity
                val isChecked = contactSettingBinding.contactSwitch.isChecked
                val viewModel = activity.presenter.captureViewModel
                viewModel.isProcessing = isChecked
                viewModel.notifyPropertyChanged(126)
            }
            else -> {
                val root = (actionDelegate as CompanyLogoCardBinding).root
                val notificationItem = item as FoundTradingRiskNotificationItem
                // Text alpha is applied before the listener is called.
                setTextAlpha(notificationItem, root, true)
                notificationItem.listener.onFoundTradingRisk(notificationItem.notification)
            }
        }
    }
}
