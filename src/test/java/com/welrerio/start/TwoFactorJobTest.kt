package com.welrerio.start

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.endpoints.TwoFactorEndpoints
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity
import data.local.AccessTokenPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import smartlock.SmartLockAction

/**
 * Two-factor sign-in from the launcher: the password sign-in of a two-factor account opens the
 * two-factor screen, the code the stand-in mailed is typed and submitted there, and the app goes
 * through the launcher to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorJobTest {

    companion object {
        // Started before the application, whose object graph reads the API base URL when it is built.
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val account = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table(TwoFactorEndpoints.ACCOUNTS)[account.userId] = mutableMapOf()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()


    @Test
    fun theMailedCodeSignsInAndOpensMain() {
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        val challenge = StartRunner.awaitStarted(signIn)!!
        assertNull(AccessTokenPreferences(PreferenceManager.getDefaultSharedPreferences(app)).loadAccessToken())

        val twoFactor = StartRunner.follow(challenge).single() as TwoFactorAuthenticationActivity
        twoFactor.binding.codeEditText.setText(backend.store.table(TwoFactorEndpoints.MAILS)["taro@example.com"]!!["code"] as String)
        twoFactor.binding.submitButton.performClick()

        val next = StartRunner.awaitStarted(twoFactor)!!
        assertEquals(DispatchActivity::class.java.name, next.component!!.className)
        assertTrue(StartRunner.follow(next).last() is MainActivity)
        assertTrue(twoFactor.isFinishing)
    }
}
