/*
 * Places an app call end to end under Robolectric against a local BackendServer whose company
 * settings enable voice. The server holds one callable colleague and one uncallable colleague.
 * startedAndSynced signs in, follows the start, and waits for the unique "initialize" work to
 * finish. The first test builds a missed-call notification intent with the app's own
 * PushNotificationUseCase and follows it to the colleague's detail screen. It then picks the app
 * call from the phone sheet and checks the CallActivity and the shared call manager through
 * connect, mute and hang-up. The second test builds CallActivity directly to check that a refused
 * microphone or an uncallable callee leaves no call.
 */
package com.welrerio.start

import android.Manifest
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import activities.CallUser
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowToast
import app.binding.FcmTokenProvider
import app.di4.AppComponent
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.call.CallActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.dialog.ListBottomSheetDialogFragment
import voice.CallServiceState
import java.util.concurrent.TimeUnit

/**
 * An internet call from the start: with the company's voice calls on (the first start's setting sync keeps them), a
 * colleague's detail (opened from a missed-call notification) offers the app call under its phone button; the call
 * screen fetches the caller's access token and the callee's voice identity from the server, places the call, which
 * connects, mutes it and hangs up.
 */
@RunWith(RobolectricTestRunner::class)
class InternetCallJobTest {

    /**
     * One server and account shared by both tests, created before the first and stopped after the
     * last.
     */
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // voiceEnabled is the company switch that makes the app call available at all.
            backend.store.table("companySettings")[userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
                .apply { put("twilioSetting", mapOf("voiceEnabled" to true)) }
            backend.store.table("paymentAccounts")[userId] = mutableMapOf<String, Any?>("isSubscribed" to false)
            // u-2 is callable and has a phone number, so the detail's phone button is enabled.
            backend.store.table("users")["u-2"] = mutableMapOf("id" to "u-2", "name" to "Hanako Sato", "udepartmentId" to "d-1", "udepartmentName" to "Sales")
            backend.store.table("userProfiles")["u-2"] = mutableMapOf("user" to mapOf(
                "id" to "u-2", "name" to "Hanako Sato", "email" to "hanako@example.com", "subEmail" to "",
                "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
                "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
                "isSuspended" to false, "telvaViaCount" to 3, "followStatus" to mapOf("isFollowing" to false),
                "userProfileTel" to mapOf("phoneNumber" to "0311112222"),
                "twilioCallableStatus" to mapOf("isCallable" to true),
            ))
            // u-3 has no phone number, and the server reports it as not callable with status
            // OTHER, which the second test expects to end with a toast.
            backend.store.table("users")["u-3"] = mutableMapOf("id" to "u-3", "name" to "Jiro Ito", "udepartmentId" to "d-1", "udepartmentName" to "Sales")
            backend.store.table("userProfiles")["u-3"] = mutableMapOf("user" to mapOf(
                "id" to "u-3", "name" to "Jiro Ito", "email" to "jiro@example.com", "subEmail" to "",
                "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
                "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
                "isSuspended" to false, "telvaViaCount" to 0, "followStatus" to mapOf("isFollowing" to false),
                "twilioCallableStatus" to mapOf("isCallable" to false, "unCallableStatus" to "OTHER"),
            ))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Polls every 20 ms with the main looper idled. Unlike the other tests' waits, it throws
     * "timed out" after 20 s instead of returning.
     */
    private fun awaitThat(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Signed in, the first start and its sync (the company's settings, the signed-in user) done. */
    private fun startedAndSynced() {
        StartRunner.signedIn(backend.store.issueToken(userId))
        StartRunner.follow(StartRunner.startIntent(null))
        // The isNotEmpty check is needed because all on an empty list is true, which would pass
        // before the work is even enqueued.
        awaitThat {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("initialize").get().let { s -> s.isNotEmpty() && s.all { it.state.isFinished } }
        }
    }

    @Test
    fun aColleaguesAppCallConnectsMutesAndHangsUp() {
        startedAndSynced()
        // Granted before the call screen opens. Without it, the screen closes without placing a
        // call, as the second test shows.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // The use case is built from the app's own intent factory and token holder, so the intent
        // is the one a real push would open.
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        // The missed-call category with display USER_DETAIL and argument u-2 is what routes the
        // notification to that colleague's detail.
        val missedCall = useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(mapOf(
            "alert" to """{"title":"Hanako Sato","body":"missed call"}""",
            "category" to "NOTIFICATION_MISSED_CALL_BY_TWILIO",
            "action-display" to "USER_DETAIL",
            "action-disp-arg" to "u-2",
        )) })
        // single fails if the route reaches no detail screen or more than one.
        val detail = StartRunner.follow(missedCall).filterIsInstance<UserDetailActivity>().single()
        // The button is enabled and the department is shown only after the profile has loaded, so
        // clicking earlier could miss the sheet.
        awaitThat { detail.binding.tellTapArea.isEnabled && "Sales" in StartRunner.visibleText(detail) }

        detail.binding.tellTapArea.performClick()
        ShadowLooper.idleMainLooper()
        // Selecting the app-call entry of the phone-choice sheet stands in for a tap on its row.
        val sheet = detail.supportFragmentManager.findFragmentByTag("tag.tel.select.dialog") as ListBottomSheetDialogFragment
        sheet.onItemSelected("tag.twilio.call", "")
        // Runs 300 ms of looper time so delayed posts before the call screen starts get to run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val route = StartRunner.follow(StartRunner.awaitStarted(detail)!!)
        val call = route.single() as CallActivity
        val callManager = (app.generatedComponent() as AppComponent).callManagerProvider.get()
        // The call manager comes from the app component, so it holds the same call the screen
        // placed.
        awaitThat { callManager.call?.isConnected == true }
        // Shows that the callee's voice identity was fetched from the server before dialing.
        assertTrue(backend.requests.any { it.path.endsWith("users/u-2/twilio/identity") })
        assertTrue("Hanako Sato" in StartRunner.visibleText(call))
        assertEquals(View.VISIBLE, call.binding.chronometer.visibility)

        call.binding.muteButton.performClick()
        awaitThat { call.binding.muteButton.isChecked }
        assertTrue(callManager.call!!.isMuted)

        // Kept because hang-up clears the manager's call, leaving only this reference to check
        // disconnection.
        val placed = callManager.call!!
        call.binding.hangUpButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(call.isFinishing)
        assertFalse(placed.isConnected)
        assertNull(callManager.call)
        assertEquals(CallServiceState.Disconnected, callManager.state.value)
    }

    @Test
    fun withoutTheMicrophoneOrWithAnUncallableCalleeNoCallIsPlaced() {
        startedAndSynced()
        val callManager = (app.generatedComponent() as AppComponent).callManagerProvider.get()

        // The microphone refused: nothing is fetched and the screen closes.
        fun tokenFetches() = backend.requests.count { it.path.endsWith("twilio/access_token") }
        val fetched = tokenFetches()
        val refused = Robolectric.buildActivity(CallActivity::class.java,
            CallActivity.createIntent(app, CallUser("u-2", "Hanako Sato", "Sales"), CallActivity.ACTION_OUTGOING_CALL)).setup().get()
        // A denied microphone result must finish the screen at once and leave the token count
        // unchanged.
        refused.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(refused.isFinishing)
        ShadowLooper.idleMainLooper()
        assertEquals(fetched, tokenFetches())

        // A callee the server says can't be called: the screen says so and closes.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val uncallable = Robolectric.buildActivity(CallActivity::class.java,
            CallActivity.createIntent(app, CallUser("u-3", "Jiro Ito", "Sales"), CallActivity.ACTION_OUTGOING_CALL)).setup().get()
        // The screen finishes on its own once the server says u-3 can't be called, and the toast
        // carries the reason.
        awaitThat { uncallable.isFinishing }
        assertEquals("This user can't be called right now.", ShadowToast.getTextOfLatestToast())
        assertNull(callManager.call)
    }
}
