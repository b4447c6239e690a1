/*
 * Reaches the registration confirmation the way a tapped notification does, against a backend
 * seeded with one account and two card records stored under its id. registrationOf builds a
 * notification payload naming a card, turns it into an intent, runs it through DispatchActivity,
 * and builds the virtual card screen that results, then waits for the confirm destination. For
 * card-1 the test presses register and expects a virtual card record copied from that card, with
 * the screen back at main. For card-2 it expects an alert, a disabled button and no record made
 * from that card.
 */
package com.welrerio.virtualcard

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A new virtual card made from the user's card, from the start: the "make a virtual card from your card" notification
 * (NOTIFICATION_CREATE_ECARD_BY_SUGGESTION) routed by the launcher to the virtual card screen's registration
 * confirmation of that card, whose register button makes it the user's virtual card on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualCardRegistrationJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // card-1 has a title and phone; card-2 differs in name, company and email and has
            // neither.
            val cards = backend.store.table("bizCards")
            cards["card-1"] = mutableMapOf("id" to "card-1", "userId" to userId, "lastName" to "Yamada", "firstName" to "Taro",
                "companyName" to "Welrerio Inc.", "title" to "Engineer", "email" to "taro@example.com", "tel" to "03-1234-5678")
            cards["card-2"] = mutableMapOf("id" to "card-2", "userId" to userId, "lastName" to "Suzuki", "firstName" to "Hanako",
                "companyName" to "Acme Trading", "email" to "hanako@example.com")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so each use reads the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /** The notification for [cardId] tapped: the launcher's route up to the virtual card screen, laid out. */
    private fun registrationOf(cardId: String): VirtualCardMainActivity {
        StartRunner.signedIn(backend.store.issueToken(userId))
        // Built from the app's real intent factory and token provider over the default shared
        // preferences.
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        // action-disp-arg carries the card id that the registration screen loads.
        val payload = mapOf(
            "alert" to """{"title":"Virtual card","body":"Make a virtual card from your card"}""",
            "category" to "NOTIFICATION_CREATE_ECARD_BY_SUGGESTION",
            "action-display" to "ECARD_REGISTRATION",
            "action-disp-arg" to cardId,
        )
        // The parameter is built inside runBlocking, so the test thread waits for it before the
        // intent is made.
        val tapped = useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, tapped).setup().get()
        val opened: Intent = StartRunner.awaitStarted(dispatch, mutableListOf())!!
        // The dispatch must lead straight to the virtual card screen.
        assertEquals(VirtualCardMainActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(VirtualCardMainActivity::class.java, opened).setup().get()
        // Waits for the confirm destination with its register button shown; await never fails, so
        // a timeout surfaces in later checks.
        await { screen.getNavController().currentDestination?.id == R.id.destination_registration_confirm && registerButton(screen).isShown }
        return screen
    }

    private fun registerButton(screen: VirtualCardMainActivity) = screen.findViewById<Button>(R.id.registerButton)

    /** Runs the main looper a frame at a time until [done] holds (or 30 seconds pass, as on a busy machine). */
    private fun await(done: () -> Boolean) {
        // Same polling as the other job tests: 16 ms of looper time and 20 ms of real sleep per
        // pass, up to 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun theUsersCardBecomesTheirVirtualCard() {
        val screen = registrationOf("card-1")
        // The text is read and the button clicked only after the button is enabled.
        await { registerButton(screen).isEnabled }
        assertTrue(StartRunner.visibleText(screen).containsAll(listOf("Welrerio Inc.", "taro@example.com", "03-1234-5678")))

        registerButton(screen).performClick()
        // Waits for both the stored record and the return to main, because either can come first.
        await { backend.store.table("myEcards")[userId] != null && screen.getNavController().currentDestination?.id == R.id.destination_main }
        val ecard = backend.store.table("myEcards")[userId]!!
        // The new record's telvaViaId holds the source card's id.
        assertEquals("card-1", ecard["telvaViaId"])
        assertEquals("Welrerio Inc.", ecard["companyName"])
        assertEquals(R.id.destination_main, screen.getNavController().currentDestination?.id)
    }

    @Test
    fun someoneElsesCardIsNotRegistered() {
        val screen = registrationOf("card-2")
        // Waits for the alert and a disabled button together.
        await { ShadowDialog.getLatestDialog() is AlertDialog && !registerButton(screen).isEnabled }
        // Not the user's card: the alert says so and the register button stays off.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertFalse(registerButton(screen).isEnabled)
        // Also passes when the user has no record at all, since null differs from card-2.
        assertNotEquals("card-2", backend.store.table("myEcards")[userId]?.get("telvaViaId"))
    }
}
