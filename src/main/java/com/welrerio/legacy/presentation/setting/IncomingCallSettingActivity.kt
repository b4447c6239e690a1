package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.callbacks2.ResultHandler
import app.setting.IncomingCallSettingPresenter
import base.BaseActivity
import com.welrerio.R
import javax.inject.Inject
import preference.PreferenceHelper

/**
 * The incoming-call caller display setting: one switch. Turning it on runs the presenter's checks
 * (cacheless account, overlay and phone permissions) through ResultHandler kind 8, which resets
 * the switch when a check fails.
 */
class IncomingCallSettingActivity : BaseActivity() {

    @Inject
    lateinit var presenter: IncomingCallSettingPresenter

    private lateinit var switch: SwitchCompat

    private val onChecked = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        ResultHandler(8, this).invoke(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incoming_call_setting)
        switch = findViewById(R.id.incomingCallSwitch)
        // The switch opens on the kept setting.
        switch.isChecked = PreferenceHelper.getBoolean(presenter.phoneCallSettingStore.preferences, "key.phone.call.setting.enabled")
        switch.setOnCheckedChangeListener(onChecked)
    }

    /** Puts the switch back off without running the checks again. */
    fun resetSwitch() = setSwitch(false)

    /** The phone permissions were granted: the switch shows the setting as on. */
    fun onCallPermissionGranted() = setSwitch(true)

    private fun setSwitch(checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(onChecked)
    }

    /** The (empty) module its injector's factory hands in. */
    class EmptyHolder
}
