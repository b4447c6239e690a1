package com.welrerio.start

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.welrerio.WelrerioApplication
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.call.LaunchCallActivity
import com.welrerio.feature.call.service.IncomingCallNotificationService
import com.welrerio.legacy.fcm.WelrerioFcmListenerService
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import voice.CallServiceState

/**
 * An incoming internet call from the start: a push payload in Twilio's form names the call's invite and its caller;
 * the push service hands the invite to the app's call manager and starts the incoming call's notification. Its
 * decline rejects the invite and removes the notification; its answer opens the call screen (through the launch
 * screen), which accepts the invite and shows the connected call with the caller.
 */
@RunWith(RobolectricTestRunner::class)
class CallNotificationJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    private val callManager get() = (app.generatedComponent() as AppComponent).callManagerProvider.get()

    /** Hanako calls: the push payload reaches the push service; returns the notification service it started. */
    private fun ring(callSid: String): IncomingCallNotificationService {
        val push = Robolectric.buildService(WelrerioFcmListenerService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(mapOf(
            "twi_message_type" to "twilio.voice.call",
            "twi_call_sid" to callSid,
            "twi_from" to "client:user-u-2",
            "twi_params" to "To=user-$userId&UserID=u-2&UserName=Hanako+Sato&UserDepartmentName=Sales",
        )))
        val started = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == IncomingCallNotificationService::class.java.name }
        return Robolectric.buildService(IncomingCallNotificationService::class.java, started).create().startCommand(0, 1).get()
    }

    private fun actionIntents(notification: Notification, index: Int): List<Intent> =
        shadowOf(notification.actions[index].actionIntent).savedIntents.toList()

    @Test
    fun anIncomingCallsNotificationDeclinesAndAnswers() {
        StartRunner.signedIn(backend.store.issueToken(userId))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // Declined: the invite is rejected and the notification goes.
        val first = ring("CA-1")
        val ringing = shadowOf(first).lastForegroundNotification
        assertEquals("Call with Hanako Sato", shadowOf(ringing).contentTitle)
        assertEquals(listOf("Decline", "Answer"), ringing.actions.map { it.title.toString() })
        val invite = callManager.invite!!
        val decline = actionIntents(ringing, 0).single()
        first.onStartCommand(decline, 0, 2)
        assertTrue(invite.rejected)
        assertTrue(shadowOf(first).isForegroundStopped)
        assertNull(callManager.invite)

        // Answered: the launch screen opens the call screen, which accepts the invite.
        val second = ring("CA-2")
        val answer = actionIntents(shadowOf(second).lastForegroundNotification, 1).last()
        assertEquals(LaunchCallActivity::class.java.name, answer.component!!.className)
        val route = StartRunner.follow(answer)
        assertEquals(listOf(LaunchCallActivity::class.java, CallActivity::class.java), route.map { it.javaClass })
        val call = route.last() as CallActivity
        ShadowLooper.idleMainLooper()
        assertFalse(callManager.invite!!.rejected)
        assertTrue(callManager.call!!.isConnected)
        assertTrue("Hanako Sato" in StartRunner.visibleText(call))
        assertEquals(View.VISIBLE, call.binding.chronometer.visibility)

        // The in-call notification goes with the call.
        call.binding.hangUpButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(call.isFinishing)
        assertEquals(CallServiceState.Disconnected, callManager.state.value)
        assertTrue(shadowOf(second).isForegroundStopped)
    }
}
