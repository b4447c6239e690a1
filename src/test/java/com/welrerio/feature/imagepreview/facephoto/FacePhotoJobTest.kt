/*
 * Starts one backend for the whole class and seeds a colleague, u-2, with a user row, a profile
 * and an icon image, then drives the app from a push payload. The payload is turned into a
 * notification param and an activity intent, DispatchActivity runs until it finishes, and the
 * UserDetailActivity intent it started is picked out and launched. A click on the colleague's icon
 * starts the face photo screen, which is then polled until it has drawn the image and hidden its
 * progress bar. Every wait goes through waitUntil, which fails the test at its deadline.
 */
package com.welrerio.feature.imagepreview.facephoto

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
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
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * A colleague's face photo from the start: the user detail (opened by a missed-call notification) shows the
 * colleague's icon from the backend stand-in; a tap opens it full screen.
 */
@RunWith(RobolectricTestRunner::class)
class FacePhotoJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String
        /**
         * Real JPEG bytes of a blank 120 by 160 image, so the viewer has something it can decode
         * and set as a drawable.
         */
        private val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            backend.store.table("users")["u-2"] = mutableMapOf("id" to "u-2", "name" to "Hanako Sato", "udepartmentId" to "d-1")
            // The profile is keyed by the same id, u-2, that the payload's action-disp-arg names.
            backend.store.table("userProfiles")["u-2"] = mutableMapOf("user" to mapOf(
                "id" to "u-2", "name" to "Hanako Sato", "email" to "hanako@example.com", "subEmail" to "",
                "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
                "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
                "isSuspended" to false, "telvaViaCount" to 3, "followStatus" to mapOf("isFollowing" to false),
            ))
            // The icon's key joins the user id and the image kind with a slash.
            backend.store.table("accountImages")["u-2/iconImage"] = mutableMapOf("image" to photo)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /** Runs the main looper until [done] holds, or 15 s pass. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is wall-clock time. Each turn idles the main looper so posted work runs,
        // then sleeps 20 ms so answers arriving on other threads can land.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // This is checked once more after the loop, so running out of time fails here rather than
        // at a later step.
        assertTrue(done())
    }

    @Test
    fun theColleaguesIconOpensTheirFacePhoto() {
        // The token is set before the dispatch starts, so the whole run is signed in as the seeded
        // account.
        StartRunner.signedIn(backend.store.issueToken(me))
        // The use case is built over the app's default shared preferences.
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"missed call"}""",
            "category" to "NOTIFICATION_MISSED_CALL_BY_TWILIO",
            "action-display" to "USER_DETAIL",
            "action-disp-arg" to "u-2",
        )
        // createNotificationParam suspends, so it is run blocking. The intent it leads to is the
        // one that starts DispatchActivity.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })).setup().get()
        waitUntil { dispatch.isFinishing }
        // nextStartedActivity hands out the started intents in order and returns null once they
        // are used up, which ends the sequence. first throws if none of them targets
        // UserDetailActivity.
        val detailIntent = generateSequence { shadowOf(dispatch).nextStartedActivity }.first { it.component!!.className == UserDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, detailIntent).setup().get()

        // The click is only made once the icon view has become clickable.
        waitUntil { detail.userIconImageView.isClickable }
        detail.userIconImageView.performClick()
        // awaitStarted gives the next started intent or null, and the !! turns a null into a
        // failure.
        val photoIntent = StartRunner.awaitStarted(detail)!!
        assertEquals("com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity", photoIntent.component!!.className)
        // The viewer is loaded by the intent's class name, so the test holds no compile-time
        // reference to its class; the cast is therefore unchecked.
        @Suppress("UNCHECKED_CAST")
        val viewer = Robolectric.buildActivity(Class.forName(photoIntent.component!!.className) as Class<Activity>, photoIntent).setup().get()
        // Both conditions must hold together, so a drawable that is still shown under a spinner
        // does not count.
        waitUntil { viewer.findViewById<ImageView>(R.id.face_photo_view).drawable != null && viewer.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.error_layout).visibility)
    }
}
