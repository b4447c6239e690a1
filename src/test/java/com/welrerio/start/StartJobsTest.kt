/*
 * Checks the start routes under Robolectric, each launched through StartRunner.follow against a
 * BackendServer seeded with one account. signIn submits credentials on the sign-in screen reached
 * from the launcher and returns what that screen started, so a non-null intent marks success and
 * null marks staying. Signed-in state is set directly through StartRunner.signedIn with a token
 * the server issues.
 */
package com.welrerio.start

import android.app.Activity
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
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
            // The only account; "correct-horse" is the password the sign-in tests treat as right.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Passes null explicitly, so the welrerio.screen property is ignored and the launcher intent
     * is used.
     */
    private fun launch(): List<Activity> = StartRunner.follow(StartRunner.startIntent(null))

    /** Signs in on the start's sign-in screen; returns the screen and what it started (null: none). */
    private fun signIn(password: String): Pair<SignInActivity, android.content.Intent?> {
        // The cast fails the test if the route ends on any screen other than sign-in.
        val screen = launch().last() as SignInActivity
        screen.loginActionCreator.execute("taro@example.com", password, true, SmartLockAction.DisabledAction)
        // Null when the screen starts nothing within StartRunner's wait.
        return screen to StartRunner.awaitStarted(screen)
    }

    @Test
    fun signedOutStartOpensSignIn() {
        val route = launch()

        assertEquals(listOf(DispatchActivity::class.java, SignInActivity::class.java), route.map { it.javaClass })
    }

    @Test
    fun signingInWithTheStoredPasswordOpensMainWithItsTabs() {
        val next = signIn("correct-horse").second!!

        // A successful sign-in goes back through DispatchActivity, which then routes to main.
        assertEquals(DispatchActivity::class.java.name, next.component!!.className)
        val main = StartRunner.follow(next).last()
        assertTrue(main is MainActivity)
        assertTrue(StartRunner.visibleText(main).containsAll(listOf("Home", "Cards", "Contacts")))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnSignIn() {
        // Staying on sign-in shows as nothing started, together with the invalid-password toast.
        assertNull(signIn("wrong-horse").second)
        assertEquals(app.getString(R.string.sign_in_alert_message_invalid_password_error_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInStartOpensMain() {
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        StartRunner.signedIn(token)

        val route = launch()

        // The route starts at the launcher's DispatchActivity and ends on main, with no sign-in in
        // between.
        assertEquals(DispatchActivity::class.java, route.first().javaClass)
        assertTrue(route.last() is MainActivity)
    }

    @Test
    fun signOutReturnsToSignIn() {
        signIn("correct-horse")

        val route = StartRunner.follow(SignOutActivity.createIntent(app, false, true))

        assertEquals(SignOutActivity::class.java, route.first().javaClass)
        assertTrue(route.last() is SignInActivity)
        // Signing out must also clear the stored access token.
        assertNull(AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).loadAccessToken())
    }
}
