/*
 * Passes a privacy-setting switch change from the activity straight to its presenter.
 */
package app.privacy.pincode

import com.welrerio.feature.privacysetting.PrivacySettingActivity

suspend fun PrivacySettingActivity.onSwitchChanged(enabled: Boolean) {
    presenter.onPrivacySettingSwitchChanged(enabled)
}
