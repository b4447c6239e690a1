package com.welrerio.start

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import com.welrerio.WelrerioApplication
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.ApiDate
import data.local.AccessTokenPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Date

/**
 * Analytics through the start: a signed-in user who brings the app up has an app open tracked by
 * the object graph's ActionDispatcher, which the application registers for the activity lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {

    @Test
    fun signedInStartTracksAnAppOpen() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).saveAccessToken(AccessToken("token-1"))
        (app.generatedComponent() as AppComponent).accountRepositoryProvider.get()
            .saveLastLoginTime(ApiDate(Date(), DateType.DateTimeWithZone))
        ShadowLog.clear()

        StartRunner.follow(StartRunner.startIntent("com.welrerio.feature.main.MainActivity"))

        val lines = ShadowLog.getLogsForTag("Crashlytics").map { it.msg }
        assertTrue(lines.toString(), "eventName: [app] Open App, properties: null" in lines)
    }
}
