/*
 * Opens a URL taken from the launching intent once the screen lock allows it, then finishes
 * itself. onCreate reads the URL and browser flag, collects screen-lock requirement events and
 * calls dismiss on the action creator. A resigned requirement opens the page at once, while either
 * re-authentication kind first asks the screen instance handler to unlock.
 */
package com.welrerio.feature.dispatch

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import app.intent.ChromeIntentModifier
import kotlinx.coroutines.launch
import lockrequirement.ScreenLockRequirement
import navigation.ActivityLauncher
import app.screen3.ScreenInstanceHandler
import screenlock.ScreenLockRequirementActionCreator
import screenlock.ScreenLockRequirementEventStore

class LaunchWebBrowserActivity : BaseActivity() {

    lateinit var getScreenLockRequirementActionCreator: ScreenLockRequirementActionCreator
    lateinit var screenInstanceGateway: ScreenInstanceHandler
    lateinit var getScreenLockRequirementEventStore: ScreenLockRequirementEventStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing URL extra throws IllegalStateException from onCreate.
        val url = intent.getStringExtra(KEY_URL) ?: error("url is required but it was null")
        // Without this extra the page opens through the plain launcher rather than with the Chrome
        // modifier.
        val useChrome = intent.getBooleanExtra(KEY_USE_CHROME, false)

        val requirements = getScreenLockRequirementEventStore.resignationNotifications
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                requirements.collect { event ->
                    when (event) {
                        ScreenLockRequirement.RESIGNED -> launchUrlAndFinish(url, useChrome)
                        ScreenLockRequirement.NEED_REAUTHENTICATION,
                        ScreenLockRequirement.NEED_REVERIFICATION -> authAndCheck(url, useChrome)
                    }
                }
            }
        }
        getScreenLockRequirementActionCreator.dismiss()
    }

    private fun launchUrlAndFinish(url: String, useChrome: Boolean) {
        if (useChrome) {
            ActivityLauncher(this, Uri.parse(url)).launch(ChromeIntentModifier)
        } else {
            ActivityLauncher(this, Uri.parse(url)).launch()
        }
        // Runs after either launch path, so this activity leaves the back stack once the page has
        // been handed off.
        finish()
    }

    // Opens the page only once the screen lock has been passed.
    private fun authAndCheck(url: String, useChrome: Boolean) {
        // Runs in its own coroutine, so the event collector's lambda returns without waiting while
        // the unlock request suspends.
        lifecycleScope.launch {
            if (screenInstanceGateway.requestScreenUnlock()) {
                launchUrlAndFinish(url, useChrome)
            } else {
                // A refused unlock closes the activity without opening the URL.
                finish()
            }
        }
    }

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_USE_CHROME = "KEY_USE_CHROME"
    }
}
