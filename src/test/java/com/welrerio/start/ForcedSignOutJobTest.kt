package com.welrerio.start

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import data.local.AccessTokenPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Forced sign-out from the start: a signed-in user starts the app after the server stopped serving
 * its version; the launcher's sync of the signed-in user is answered 412, the API error handler
 * publishes the sign-out, and the screen in front routes it to the sign-out screen and on to
 * sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedSignOutJobTest {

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

    @Test
    fun anUnsupportedVersionSignsOutToSignIn() {
        // Android attaches the process lifecycle (by which the sign-out listener hears the bus) from
        // the manifest's startup provider as the process starts; Robolectric runs no provider, so
        // this does that one step, once per test JVM (the process lifecycle is static).
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        }
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        StartRunner.signedIn(token)
        backend.store.minimumAppVersion = "99.0.0"

        val route = StartRunner.follow(StartRunner.startIntent(null))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(
            listOf(DispatchActivity::class.java, SignOutActivity::class.java, DispatchActivity::class.java, SignInActivity::class.java),
            route.map { it.javaClass },
        )
        assertEquals(app.getString(R.string.error_http_precon_failed_error_text), ShadowToast.getTextOfLatestToast())
        assertNull(AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).loadAccessToken())
    }
}
