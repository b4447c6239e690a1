package com.welrerio.start

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not part of the test run; surefire picks it only by name): `mvn -B -o test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false [-Dwelrerio.screen=<activity class or URI>]`.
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
        StartRunner.run()
    }
}
