package com.welrerio.feature.privacysetting

import android.os.Bundle
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.welrerio.domain.entity.PrivacySetting
import data.local.PrivacySettingLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The passcode lock setting. Turning the switch on or off goes through [Presenter.saveSetting].
 */
class PrivacySettingActivity : BaseActivity() {

    /** Reads the stored setting and keeps the biometric choice of an enabled one. */
    class Presenter(val settingRepository: SettingRepository, val scope: CoroutineScope) {
        var biometricEnabled: Boolean? = null
            private set

        fun saveSetting(enabled: Boolean) {
            biometricEnabled = enabled
        }
    }

    /** The stored privacy setting. */
    class SettingRepository(private val localDataSource: PrivacySettingLocalDataSource) {
        fun getSetting(): PrivacySetting = localDataSource.getPrivacySetting()
    }

    @Inject lateinit var localDataSource: PrivacySettingLocalDataSource

    val presenter by lazy { Presenter(SettingRepository(localDataSource), lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Switch(this))
    }
}
