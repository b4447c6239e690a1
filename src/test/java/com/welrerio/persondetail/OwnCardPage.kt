package com.welrerio.persondetail

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import com.welrerio.WelrerioApplication
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Person detail's own card page, reached from the start as a tapped "viewed your card" notification opens it. */
object OwnCardPage {

    /** Runs the main looper until [done] holds, for at most five seconds. */
    fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Signed in with [token], person detail of [cardId]'s person, once its own card page is [ready]. */
    fun open(token: String, cardId: String, ready: (OwnTelvaViaFragment) -> Boolean): Pair<PersonDetailActivity, OwnTelvaViaFragment> {
        StartRunner.signedIn(token)
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf("alert" to """{"title":"Hanako Sato","body":"viewed your card"}""",
            "category" to "NOTIFICATION_VIEWED_BY_OTHER", "action-display" to "PERSON_DETAIL", "action-disp-arg" to cardId)
        val detail = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))
            .filterIsInstance<PersonDetailActivity>().single()
        val own = detail.supportFragmentManager.fragments.filterIsInstance<OwnTelvaViaFragment>().single()
        awaitTrue { ready(own) }
        return detail to own
    }
}
