package com.welrerio.feature.call

import android.app.KeyguardManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ScreenEventHandler
import app.launchcall.LaunchResult
import base.BaseActivity

/**
 * Entry from a call notification: once the device is unlocked, it opens [CallActivity] for the
 * intent's action ("ACTION_CALL" or "ACTION_CALLING") and the user in "KEY_CALL_USER", then
 * finishes.
 */
class LaunchCallActivity : BaseActivity() {

    val launchResult = MutableLiveData<LaunchResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = ScreenEventHandler(4, this)
        launchResult.observe(this) { handler.invoke(it) }
        val keyguard = getSystemService(KeyguardManager::class.java)
        if (keyguard != null && keyguard.isKeyguardLocked) {
            launchResult.value = LaunchResult.Waiting
            keyguard.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() {
                    launchResult.value = LaunchResult.Done
                }
            })
        } else {
            launchResult.value = LaunchResult.Done
        }
    }
}
