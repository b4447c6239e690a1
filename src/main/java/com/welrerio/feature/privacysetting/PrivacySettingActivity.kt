package com.welrerio.feature.privacysetting

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.biometric.BiometricAuthenticator
import app.privacy.passcode.PrivacySettingBinding
import app.privacy.pincode.PrivacySettingPresenter
import app.privacy.pincode.onBiometricSwitched
import app.privacy.pincode.onSwitchChanged
import app.scope.UiScope
import app.ui.common.ProgressDialogController
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.PrivacySetting
import com.welrerio.view.util.LabeledSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The passcode lock setting: the passcode switch (turning it on sets a PIN on PinCodeSettingActivity,
 * request 1), the biometric switch of an enabled passcode, and the passcode change row (request 2).
 * The switch and row handlers do what SwitchCallback's and ClickListenerDispatcher's branches for
 * this screen do.
 */
class PrivacySettingActivity : BaseActivity(), UiScope {

    /** The (empty) module its injector's factory hands in. */
    class Module

    lateinit var presenter: PrivacySettingPresenter

    lateinit var biometricAuthenticator: BiometricAuthenticator

    lateinit var binding: PrivacySettingBinding

    /** The progress dialog of the saves (as SwitchSupplier's branch for this screen builds it). */
    val presenterLazy: Lazy<Any?> = lazy { ProgressDialogController(this, this) }

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        binding = PrivacySettingBinding(
            findViewById<LinearLayout>(R.id.root),
            findViewById<LabeledSwitch>(R.id.biometricSwitch),
            findViewById<LinearLayout>(R.id.container),
            findViewById<TextView>(R.id.descriptionText),
            findViewById<LabeledSwitch>(R.id.passcodeSwitch),
            findViewById<Toolbar>(R.id.toolbar),
        )
        setSupportActionBar(binding.toolbar)
        updatePrivacyState(presenter.localDataSource.getPrivacySetting().isEnabled)
        presenter.updateSwitchState()
        binding.descriptionText.setOnClickListener {
            startActivityForResult(Intent(this, PinCodeSettingActivity::class.java), 2)
        }
    }

    override fun onStart() {
        super.onStart()
        // LabeledSwitch drops its listener on detach, so both are set each time the screen shows.
        binding.passcodeSwitch.setOnCheckedChanged { enabled -> lifecycleScope.launch { onSwitchChanged(enabled) } }
        binding.biometricSwitch.setOnCheckedChanged { enabled ->
            // Stored only while the passcode is on.
            if (presenter.localDataSource.getPrivacySetting().isEnabled) {
                presenter.coroutineScope.launch(Dispatchers.Main) { presenter.onBiometricSwitched(enabled) }
            }
        }
    }

    /** Shows the passcode switch in the given state; the biometric row and the passcode change row show only while it is on. */
    fun updatePrivacyState(enabled: Boolean) {
        binding.passcodeSwitch.setChecked(enabled)
        val setting = presenter.localDataSource.getPrivacySetting()
        binding.container.visibility = if (enabled) android.view.View.VISIBLE else android.view.View.GONE
        binding.biometricSwitch.visibility =
            if (enabled && biometricAuthenticator.canAuthenticate()) android.view.View.VISIBLE else android.view.View.GONE
        binding.biometricSwitch.setChecked((setting as? PrivacySetting.Enable)?.biometricEnabled == true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val pinCode = data?.getStringExtra("key.pin.code")
        when (requestCode) {
            1 -> if (pinCode != null) presenter.onPrivacySettingChangedToEnabled(pinCode) else updatePrivacyState(false)
            2 -> if (pinCode != null) presenter.onPinCodeChanged(pinCode)
        }
    }
}
