/*
 * Opens a colleague's user detail from a missed-call notification under Robolectric and follows
 * them, against a backend seeded once with the signed-in account and colleague u-2. The test
 * builds DispatchActivity from the notification intent and pumps the main looper until it
 * finishes. It then drains the intents it started and builds user detail from the first one. Next
 * it waits for the profile text and for the follow button's click listener. Finally it clicks
 * follow and polls the backend's userFollows table for the row that links the signed-in user to
 * u-2.
 */
package com.welrerio.legacy.presentation.userdetail

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * User detail from the start: a tapped missed-call notification names the colleague who called; the launcher opens
 * their detail over main, which shows the profile the backend stand-in holds, and its follow button follows them.
 */
@RunWith(RobolectricTestRunner::class)
class UserDetailJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // The users row carries department id d-1, the same id as the profile's
            // mainDepartment.
            backend.store.table("users")["u-2"] = mutableMapOf("id" to "u-2", "name" to "Hanako Sato", "udepartmentId" to "d-1")
            // isFollowing starts false, so the button's click is expected to add a follow. The
            // test checks this in the userFollows table.
            backend.store.table("userProfiles")["u-2"] = mutableMapOf("user" to mapOf(
                "id" to "u-2", "name" to "Hanako Sato", "email" to "hanako@example.com", "subEmail" to "",
                "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
                "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
                "isSuspended" to false, "telvaViaCount" to 3, "followStatus" to mapOf("isFollowing" to false),
            ))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so each use fetches the application context afresh.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Test
    fun aMissedCallNotificationOpensTheCallersProfileAndItsButtonFollowsThem() {
        StartRunner.signedIn(backend.store.issueToken(me))
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"missed call"}""",
            "category" to "NOTIFICATION_MISSED_CALL_BY_TWILIO",
            "action-display" to "USER_DETAIL",
            "action-disp-arg" to "u-2",
        )

        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })).setup().get()
        // The loop ends on whichever comes first, dispatch finishing or 5 s passing. It asserts
        // nothing itself; the check on the started intents below catches a dispatch that never
        // finished.
        val wait = System.currentTimeMillis() + 5000
        while (!dispatch.isFinishing && System.currentTimeMillis() < wait) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // nextStartedActivity returns null once the queue is empty, which ends the sequence. The
        // intents come out in the order they were started.
        val started = generateSequence { shadowOf(dispatch).nextStartedActivity }.toList()
        // Requires exactly two started screens: user detail first, then main.
        assertEquals(listOf(UserDetailActivity::class.java.name, MainActivity::class.java.name), started.map { it.component!!.className })

        // started[0] is the user detail intent, as checked just above.
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, started[0]).setup().get()
        val end = System.currentTimeMillis() + 5000
        // Waits for both the department text and a click listener, because a click on a button
        // with no listener would do nothing and the follow poll would time out.
        while (("Sales" !in StartRunner.visibleText(detail) || !detail.binding.followButton.hasOnClickListeners()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val shown = StartRunner.visibleText(detail)
        assertTrue(shown.toString(), "Hanako Sato" in shown)
        assertTrue(shown.toString(), "Sales" in shown)
        // Uses any because the profile request may be one of several the backend recorded.
        assertTrue(backend.requests.any { it.path.endsWith("userProfile") })

        detail.binding.followButton.performClick()
        val followed = System.currentTimeMillis() + 5000
        // Follows are keyed as follower id, a slash, then followee id. The loop polls until that
        // key appears or 5 s pass.
        while ("$me/u-2" !in backend.store.table("userFollows") && System.currentTimeMillis() < followed) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("$me/u-2" in backend.store.table("userFollows"))
    }
}
