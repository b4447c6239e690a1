package com.welrerio.virtualcard

import android.app.Activity
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The virtual card jobs from the start: main's drawer opens the user's virtual card screen. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val account = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("myEcards")[account.userId] = mutableMapOf(
                "id" to "vc-1", "lastName" to "Yamada", "firstName" to "Taro", "companyName" to "Welrerio Inc.",
                "departmentName" to "Sales", "title" to "Manager", "email" to "taro@example.com",
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun virtualCardScreen(): VirtualCardMainActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_virtual_card, 0)
        val intent = StartRunner.awaitStarted(main)!!
        return Robolectric.buildActivity(VirtualCardMainActivity::class.java, intent).setup().get()
    }

    private fun awaitText(activity: Activity, vararg texts: String): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // A frame's worth of the main looper, so layout passes and data binding's frame callbacks run.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val shown = StartRunner.visibleText(activity)
            if (texts.all { t -> shown.any { t in it } } || System.currentTimeMillis() > end) return shown
            Thread.sleep(20)
        }
    }

    @Test
    fun theVirtualCardScreenShowsTheUsersCard() {
        val screen = virtualCardScreen()
        val shown = awaitText(screen, "Yamada", "Welrerio Inc.")
        println("virtual card screen: $shown")
        assertTrue(shown.toString(), shown.any { "Yamada" in it })
        assertTrue(shown.toString(), shown.any { "Welrerio Inc." in it })
        assertEquals(R.id.destination_main, screen.getNavController().currentDestination?.id)
    }
}
