package com.welrerio.legacy.presentation.dailyfollowingcontact

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import com.welrerio.WelrerioApplication
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.robolectric.Shadows.shadowOf

/** The daily lists' job test steps: a day's push tapped and followed from the launcher, and a list's text awaited. */
object DailyListPush {

    /** Taps the push of [category] whose action [display] opens the list of the day [dateArg]; returns the route. */
    fun tap(category: String, display: String, dateArg: String): List<Activity> {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Following","body":"New contacts"}""",
            "category" to category,
            "action-display" to display,
            "action-disp-arg" to dateArg,
        )
        return StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))
    }

    /** Runs the main looper until [activity] shows [text]; returns what it shows. */
    fun awaitText(activity: Activity, text: String): List<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            StartRunner.visibleText(activity).let { if (text in it) return it }
            Thread.sleep(20)
        }
        return StartRunner.visibleText(activity)
    }
}
