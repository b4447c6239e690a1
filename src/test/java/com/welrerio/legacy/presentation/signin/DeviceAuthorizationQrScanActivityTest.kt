package com.welrerio.legacy.presentation.signin

import android.widget.Button
import com.welrerio.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceAuthorizationQrScanActivityTest {

    @Test
    fun cancelLeavesTheScanner() {
        val activity = Robolectric.buildActivity(DeviceAuthorizationQrScanActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.scan_cancel_button).performClick()

        assertTrue(activity.isFinishing)
    }
}
