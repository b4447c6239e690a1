package app.virtualcard.share

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welrerio.R
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import app.ocr.CapturedTelvaViaViewModel
import app.ui.common.SnackbarHelper
import app.virtualcard.sharing.SecuritySettingsState

class SettingsClickListener(
    val target: Any,
    val kind: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = target as UrlSharingSecurityAndNotificationSettingFragment
                val builder = AlertDialog.Builder(viewModel.requireActivity())
                val state = data as SecuritySettingsState.Display
                // Labels keep the order of choices, so ExpirationDialogListener can map the tapped
                // index back to the same choice.
                val displayModels = state.securitySettings.expirationSettings.policies
                    .map { viewModel.parser.formatExpiration(it) }
                    .toTypedArray()
                val listener = ExpirationDialogListener(viewModel, state)
                builder.setItems(displayModels, listener)
                // Cancel takes a null listener, so ExpirationDialogListener only ever receives
                // item clicks.
                builder.setNegativeButton(R.string.common_cancel_text, null)
                builder.create().show()
            }
            else -> {
                val activity = (target as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity
                val state = data as CapturedTelvaViaViewModel
                val presenter = activity.presenter
                val checked = state.toggleOriginalImage()
                // A null crop setting shows no snackbar.
                if (checked != null) {
                    val enabled: Boolean = checked
                    val settingActivity = presenter.activity
                    val id = if (enabled)
                        R.string.cyletix_crop_setting_disabled
                    else
                        R.string.cyletix_crop_setting_enabled
                    // The snackbar is anchored to the activity root, not the clicked view.
                    val binding = settingActivity.binding
                    val root = binding.root
                    SnackbarHelper.makeSnackbarFromResource(root, id).show()
                }
            }
        }
    }
}
