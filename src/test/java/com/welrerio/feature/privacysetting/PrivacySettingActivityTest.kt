/*
 * Builds the passcode lock settings screen with Robolectric over the app's default shared
 * preferences and checks its switch. The preferences are cleared before each test. Where a test
 * needs the passcode on, they are written before the activity is built, so the screen reads them
 * as it starts. The tests then click the switch, run the main looper and read the started
 * activity, the presenter's stored setting and the raw preference keys.
 */
package com.welrerio.feature.privacysetting

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The passcode lock setting as the object graph injects it: turning the passcode on asks for a new
 * PIN, turning it off clears the stored passcode, and a passcode the organization forces can't be
 * turned off.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingActivityTest {

    private val preferences
        get() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    @Before
    fun clearPreferences() {
        // commit writes synchronously, so every test starts with the passcode off unless it calls
        // storePasscode.
        preferences.edit().clear().commit()
    }

    /**
     * Turns the lock on with a hash in place. forced sets the organization flag, which the last
     * test shows disables the switch.
     */
    private fun storePasscode(forced: Boolean) {
        preferences.edit()
            .putBoolean("key.privacy.setting.enabled", true)
            .putString("key.privacy.setting.pass.code.hashed", "stored-hash")
            .putBoolean("key.privacy.setting.force.passcode.enabled", forced)
            .commit()
    }

    @Test
    fun turningThePasscodeOnAsksForANewPin() {
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.binding.container.visibility)

        activity.binding.passcodeSwitch.performClick()
        // Runs main-looper tasks due within the next 250 ms before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PinCodeSettingActivity::class.java.name, started.intent.component!!.className)
        // The PIN screen is started for a result, with request code 1.
        assertEquals(1, started.requestCode)
    }

    @Test
    fun turningThePasscodeOffClearsIt() {
        storePasscode(forced = false)
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.container.visibility)

        activity.binding.passcodeSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Checks both the setting as the presenter's data source reads it and the raw key, so the
        // hash must be removed and not only flagged off.
        assertFalse(activity.presenter.localDataSource.getPrivacySetting().isEnabled)
        assertFalse(preferences.contains("key.privacy.setting.pass.code.hashed"))
        assertEquals(View.GONE, activity.binding.container.visibility)
    }

    @Test
    fun aForcedPasscodeCannotBeTurnedOff() {
        storePasscode(forced = true)
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()

        assertFalse(activity.binding.passcodeSwitch.isEnabled)
        assertEquals(
            activity.getString(R.string.privacy_setting_passcode_setting_prohibited_description_text),
            activity.binding.passcodeSwitch.description,
        )
        assertTrue(activity.presenter.localDataSource.getPrivacySetting().isEnabled)
    }
}
