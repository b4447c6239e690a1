package com.welrerio.virtualcard

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.router.VirtualCardModuleRouter
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The virtual card main screen from the start: a virtual card link that names no card is dismissed by
 * the virtual card dispatch, which rebuilds the task with the user's virtual card screen over main
 * (the screen itself is drawn in VirtualCardJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class VirtualCardMainJobTest {

    companion object {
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

    @Test
    fun aCardLinkThatNamesNoCardOpensTheVirtualCardScreenOverMain() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        StartRunner.signedIn(token)

        // The launcher hands the link to the virtual card dispatch (as the manifest routes it) ...
        val link = StartRunner.startIntent("https://ap.service.example/virtual_cards/?token=t-1")
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, link.setClassName(app, DispatchActivity::class.java.name)).setup().get()
        val toCardDispatch = StartRunner.awaitStarted(dispatch)!!
        assertEquals(VirtualCardDispatchActivity::class.java.name, toCardDispatch.component?.className)

        // ... which names no card it knows, so it rebuilds the task with the virtual card screen over main.
        val cardDispatch = Robolectric.buildActivity(VirtualCardDispatchActivity::class.java, toCardDispatch).setup().get()
        val started = generateSequence(StartRunner.awaitStarted(cardDispatch)) { shadowOf(cardDispatch).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.toList()
        assertEquals(
            setOf(MainActivity::class.java.name, VirtualCardMainActivity::class.java.name),
            started.map { it.component?.className }.toSet(),
        )
        val cardScreen = started.single { it.component?.className == VirtualCardMainActivity::class.java.name }
        @Suppress("DEPRECATION")
        assertEquals(VirtualCardModuleRouter.LaunchMode.ListLaunch, cardScreen.extras?.get("launchMode"))
        assertTrue(cardDispatch.isFinishing)
    }
}
