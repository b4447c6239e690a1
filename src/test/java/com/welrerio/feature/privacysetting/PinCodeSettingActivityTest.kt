package com.welrerio.feature.privacysetting

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passcode.AccountSettingSubcomponent.Four
import passcode.AccountSettingSubcomponent.One
import passcode.AccountSettingSubcomponent.Three
import passcode.AccountSettingSubcomponent.Two
import passcode.Passcode
import java.time.Duration

/**
 * Choosing a new passcode on its screen, as the object graph injects it: the passcode is entered,
 * then confirmed, and goes back to the caller; a confirmation that differs starts over.
 */
@RunWith(RobolectricTestRunner::class)
class PinCodeSettingActivityTest {

    private fun enter(activity: PinCodeSettingActivity, vararg digits: passcode.AccountSettingSubcomponent) {
        activity.presenter.onInputFinished(Passcode(*digits))
        // The entry step moves on to the confirmation after a short pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun enteredAndConfirmedPasscodeGoesBackToTheCaller() {
        val activity = Robolectric.buildActivity(PinCodeSettingActivity::class.java).setup().get()

        enter(activity, One, Two, Three, Four)
        enter(activity, Four, Three, Two, One)
        assertFalse(activity.isFinishing)

        enter(activity, One, Two, Three, Four)
        enter(activity, One, Two, Three, Four)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1234", shadowOf(activity).resultIntent.getStringExtra("key.pin.code"))
    }
}
