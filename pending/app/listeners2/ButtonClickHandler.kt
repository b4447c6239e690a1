package app.listeners2

import android.net.Uri
import android.os.Bundle
import android.view.View
import browser.CustomTabLauncher
import com.google.android.material.datepicker.r_2
import com.welrerio.R
import com.welrerio.domain.entity.IncomingHistoryId
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.privacysetting.PasscodeUiState
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingDialog
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity
import incominghistory.IncomingHistoryItemHolder
import app.ui.common.SnackbarHelper

/**
 * Click listener whose action is selected by [mode].
 */
class ButtonClickHandler(
    val mode: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * The required type of target depends on mode. A mismatch throws ClassCastException when
     * clicked.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = target as CapturedTelvaViaDetailActivity
                val cropSetting = activity.viewModel.toggleOriginalImage()
                // No snackbar is shown when toggleOriginalImage returns null. True reports the
                // disabled message, false the enabled one.
                if (cropSetting != null) {
                    val messageRes = if (cropSetting) {
                        R.string.cyletix_crop_setting_disabled
                    } else {
                        R.string.cyletix_crop_setting_enabled
                    }
                    SnackbarHelper.makeSnackbarFromResource(activity.binding.root, messageRes).show()
                }
            }
            1 -> {
                val picker = target as r_2
                picker.A.isEnabled = picker.W0().r0()
                picker.y.toggle()
                // Flips n between 0 and 1. Any value other than 1 becomes 1.
                picker.n = if (picker.n == 1) 0 else 1
                picker.b1(picker.y)
                picker.a1()
            }
            2 -> {
                val activity = target as TwoFactorAuthenticationActivity
                val string = activity.getString(R.string.url_help_multi_factor_authentication)
                val uri = Uri.parse(string)
                CustomTabLauncher.launch(CustomTabLauncher(activity, uri))
            }
            3 -> {
                val holder = target as IncomingHistoryItemHolder
                val listener = holder.itemClickListener
                val item = holder.item
                listener.onIncomingHistoryClick(IncomingHistoryId(item.historyId))
            }
            // Mode 4 accepts a null target and then does nothing. Mode 6 requires a non-null
            // function.
            4 -> (target as (() -> Any?)?)?.invoke()
            5 -> {
                val activity = target as MainActivity
                // The screen is started before the view model records the click.
                activity.startActivity(activity.dalviVelModuleRouter.createIntent())
                activity.viewModel.onDalviVelClick()
            }
            6 -> (target as () -> Any?).invoke()
            7 -> {
                val presenter = (target as OutgoingCallSettingActivity).presenter
                val prefixSettingType = presenter.selectedPrefixType
                val activity = target as OutgoingCallSettingActivity
                val dialog = OutgoingCallSettingDialog()
                val bundle = Bundle()
                // The key "prefix.setting" must match the one the dialog reads back.
                bundle.putSerializable("prefix.setting", prefixSettingType)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, null)
            }
            else -> {
                val activity = target as ForcePasscodeSettingActivity
                val state = activity.state
                // Only a chosen passcode (Complete) moves on, to Submitting with it and true. Other
                // states ignore the click.
                if (state is PasscodeUiState.Complete && state.passcode != null) {
                    activity.updateState(PasscodeUiState.Submitting(state.passcode, true))
                }
            }
        }
    }
}
