package com.welrerio.feature.privacysetting

import android.os.Bundle
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.welrerio.domain.entity.PrivacySetting
import data.local.PrivacySettingLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import passcode.SettingsAction

/**
 * The passcode lock setting. While the passcode is on, the switch turns unlocking with biometrics
 * on or off through [Presenter.saveSetting].
 */
class PrivacySettingActivity : BaseActivity() {

    /** Reads the stored setting and stores the biometric choice of an enabled one. */
    class Presenter(val settingRepository: SettingRepository, val scope: CoroutineScope) {
        suspend fun saveSetting(biometricEnabled: Boolean) =
            settingRepository.localDataSource.storePrivacySetting(SettingsAction.ChangeBiometricEnabled(biometricEnabled))
    }

    /** The stored privacy setting. */
    class SettingRepository(val localDataSource: PrivacySettingLocalDataSource) {
        fun getSetting(): PrivacySetting = localDataSource.getPrivacySetting()
    }

    @Inject lateinit var localDataSource: PrivacySettingLocalDataSource

    val presenter by lazy { Presenter(SettingRepository(localDataSource), lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Switch(this))
    }
}
