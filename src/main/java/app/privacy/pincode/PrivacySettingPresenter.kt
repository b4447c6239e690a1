/*
 * Drives the passcode switch on PrivacySettingActivity. Switching off stores a cancel action,
 * refreshes the switch and tracks an event. Switching on waits briefly, then opens
 * PinCodeSettingActivity for a result. The two PIN methods store a new or changed passcode on
 * coroutineScope while a progress dialog is shown, then track an event. updateSwitchState reads
 * the stored setting and a force flag to lock or unlock the switch.
 */
package app.privacy.pincode

import app.analytics.event.ActionDispatcher
import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.OwnersRequest
import app.analytics.event.TapActionEvent2
import android.content.Intent
import com.welrerio.R
import com.welrerio.feature.privacysetting.PinCodeSettingActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import datasource.PrivacySettingLocalDataSource
import app.dialog.IconTutorialManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import passcode.SettingsAction
import app.location.getBooleanPref
import app.ui.common.ProgressDialogController

class PrivacySettingPresenter(
    val activity: PrivacySettingActivity,
    val localDataSource: PrivacySettingLocalDataSource,
    private val tracker: IconTutorialManager,
    val coroutineScope: CoroutineScope,
    val eventChannel: ActionDispatcher
) {

    /**
     * Suspends on the enable path, so it must run in a coroutine. The switch shows newState before
     * anything is stored.
     */
    suspend fun onPrivacySettingSwitchChanged(newState: Boolean) {
        // Update switch state immediately
        activity.updatePrivacyState(newState)

        if (!newState) {
            // Disabling passcode - no PIN entry needed
            localDataSource.storePrivacySetting(SettingsAction.Cancel)
            // Refreshing after the store lets the lock state reflect the cancelled setting.
            updateSwitchState()
            eventChannel.track(OwnersRequest(8))
        } else {
            // Enabling passcode - navigate to PIN entry screen
            delay(200)
            val intent = Intent(activity, PinCodeSettingActivity::class.java)
            activity.startActivityForResult(intent, 1)
        }
    }

    fun updateSwitchState() {
        val currentSetting = localDataSource.getPrivacySetting()
        val forcePasscodeFlag = localDataSource.appPreferences.getBooleanPref(
            "key.privacy.setting.force.passcode.enabled"
        )

        // Locked only when both are true. For example, with the flag set but the passcode
        // disabled, the switch stays usable.
        val isForced = forcePasscodeFlag && currentSetting.isEnabled

        if (isForced) {
            activity.binding.passcodeSwitch.apply {
                isEnabled = false
                activity.getString(R.string.privacy_setting_passcode_setting_prohibited_description_text).let { description = it }
            }
        } else {
            activity.binding.passcodeSwitch.apply {
                isEnabled = true
                description = null
            }
        }
    }

    fun onPinCodeChanged(pinCode: String) {
        coroutineScope.launch {
            // Throws ClassCastException if the lazily created presenter is not a
            // ProgressDialogController.
            val controller = (activity.presenterLazy.value as ProgressDialogController)
            controller.showIfStarted()

            localDataSource.storePrivacySetting(SettingsAction.ChangePasscode(pinCode))

            // Dismiss runs after the store, so the dialog covers the whole write. If storing
            // throws, dismiss and tracking are skipped.
            controller.dismissIfStarted()
            eventChannel.track(TapActionEvent2(7))
        }
    }

    fun onPrivacySettingChangedToEnabled(pinCode: String) {
        coroutineScope.launch {
            val controller = (activity.presenterLazy.value as ProgressDialogController)
            controller.showIfStarted()

            localDataSource.storePrivacySetting(SettingsAction.SubmitPasscode(pinCode, false))
            // Unlike onPinCodeChanged, this refreshes the switch after storing, so the force lock
            // can take effect.
            updateSwitchState()

            controller.dismissIfStarted()
            eventChannel.track(TelvaViaActionEvent(8))
        }
    }

}
