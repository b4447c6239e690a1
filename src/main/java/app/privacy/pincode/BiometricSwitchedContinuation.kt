/*
 * Handles the biometric toggle on the privacy settings screen: it shows the progress dialog,
 * stores ChangeBiometricEnabled with the new value, dismisses the dialog, then tracks an analytics
 * event.
 */
package app.privacy.pincode

import app.analytics.event.CompanyActionEvent
import app.analytics.event.DetailScreenTapEvents
import app.ui.common.ProgressDialogController
import passcode.SettingsAction

suspend fun PrivacySettingPresenter.onBiometricSwitched(enabled: Boolean) {
    with(activity) {
        (presenterLazy.value as ProgressDialogController).showIfStarted()

        // Both branches store and dismiss in the same order; only the tracked event differs
        // between off and on.
        if (!enabled) {
            localDataSource.storePrivacySetting(
                SettingsAction.ChangeBiometricEnabled(false)
            )
            (presenterLazy.value as ProgressDialogController).dismissIfStarted()
            eventChannel.track(DetailScreenTapEvents(9))
        } else {
            localDataSource.storePrivacySetting(
                SettingsAction.ChangeBiometricEnabled(true)
            )
            (presenterLazy.value as ProgressDialogController).dismissIfStarted()
            eventChannel.track(CompanyActionEvent(6))
        }
    }
}
