package com.welrerio.start

import backend.BackendServer
import com.welrerio.legacy.presentation.signin.SignInActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import smartlock.SmartLockAction

/**
 * The start command (not part of the test run; surefire picks it only by name): `mvn -B -o test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false [-Dwelrerio.screen=<activity class or URI>] [-Dwelrerio.signIn=<email>:<password>]`.
 * With welrerio.signIn, the stand-in holds that account and the sign-in screen reached signs in with it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    companion object {
        /** Before the Application is created, so that its API client is built on the stand-in's URL. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartRunner.startBackend()
        }
    }

    @Test
    fun start() {
        val screen = StartRunner.run()
        val (email, password) = System.getProperty("welrerio.signIn")?.split(':', limit = 2)?.takeIf { it.size == 2 } ?: return
        if (screen !is SignInActivity) return
        (StartRunner.startBackend() as BackendServer).store.addAccount(email, password, email.substringBefore('@'))
        println("sign-in: $email")
        screen.loginActionCreator.execute(email, password, true, SmartLockAction.DisabledAction)
        StartRunner.awaitStarted(screen)?.let { StartRunner.run(it) }
            ?: println("sign-in: stays on sign-in (" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")")
    }
}
