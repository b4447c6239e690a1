package com.welrerio.start

import androidx.test.core.app.ApplicationProvider
import com.welrerio.WelrerioApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Analytics through the start: a signed-in user who brings the app up has an app open tracked by
 * the object graph's ActionDispatcher, which the application registers for the activity lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {

    @Test
    fun signedInStartTracksAnAppOpen() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        StartRunner.signedIn("token-1")
        ShadowLog.clear()

        StartRunner.follow(StartRunner.startIntent("com.welrerio.feature.main.MainActivity"))

        val lines = ShadowLog.getLogsForTag("Crashlytics").map { it.msg }
        assertTrue(lines.toString(), "eventName: [app] Open App, properties: null" in lines)
    }
}
