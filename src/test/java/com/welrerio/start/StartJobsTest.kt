package com.welrerio.start

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.ApiDate
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import data.local.AccessTokenPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import smartlock.SmartLockAction
import java.util.Date

/**
 * The start's jobs, each from the manifest's launcher (DispatchActivity, injected through the object
 * graph's factory map) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        // Started before the application, whose object graph reads the API base URL when it is built.
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    private fun launch(): List<Activity> = StartRunner.follow(StartRunner.startIntent(null))

    /** Waits for the screen's sign-in request and the main looper work it posts. */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(password: String): SignInActivity {
        val screen = launch().last() as SignInActivity
        screen.loginActionCreator.execute("taro@example.com", password, true, SmartLockAction.DisabledAction)
        settle()
        return screen
    }

    @Test
    fun signedOutStartOpensSignIn() {
        val route = launch()

        assertEquals(listOf(DispatchActivity::class.java, SignInActivity::class.java), route.map { it.javaClass })
    }

    @Test
    fun signingInWithTheStoredPasswordOpensMainWithItsTabs() {
        val screen = signIn("correct-horse")

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DispatchActivity::class.java.name, next.component!!.className)
        val main = StartRunner.follow(next).last()
        assertTrue(main is MainActivity)
        assertTrue(StartRunner.visibleText(main).containsAll(listOf("Home", "Cards", "Contacts")))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnSignIn() {
        val screen = signIn("wrong-horse")

        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(app.getString(R.string.sign_in_alert_message_invalid_password_error_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInStartOpensMain() {
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).saveAccessToken(AccessToken(token))
        (app.generatedComponent() as AppComponent).accountRepositoryProvider.get()
            .saveLastLoginTime(ApiDate(Date(), DateType.DateTimeWithZone))

        val route = launch()

        assertEquals(DispatchActivity::class.java, route.first().javaClass)
        assertTrue(route.last() is MainActivity)
    }

    @Test
    fun signOutReturnsToSignIn() {
        signIn("correct-horse")

        val route = StartRunner.follow(SignOutActivity.createIntent(app, false, true))
        settle()

        assertEquals(SignOutActivity::class.java, route.first().javaClass)
        assertNull(AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).loadAccessToken())
    }
}
