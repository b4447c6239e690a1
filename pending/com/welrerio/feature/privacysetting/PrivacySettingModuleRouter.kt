package com.welrerio.feature.privacysetting

import android.content.Context
import android.content.Intent

/** Opens the privacy setting screen (passcode lock and the like). */
class PrivacySettingModuleRouter(val context: Context) {
    fun createIntent(): Intent = Intent(context, PrivacySettingActivity::class.java)
}
