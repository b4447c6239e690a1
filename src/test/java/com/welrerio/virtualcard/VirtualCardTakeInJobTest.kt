package com.welrerio.virtualcard

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.VirtualCardReceivedDialogFragment
import com.welrerio.start.StartRunner
import data.local.TestAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import passcode.SettingsAction

/**
 * A card received by link, from the start: the launcher hands Hanako's shared URL to the virtual card dispatch,
 * which opens person detail over main; person detail takes the card in on the stand-in and shows its person.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualCardTakeInJobTest {

    companion object {
        private const val URL = "https://ap.service.example/virtual_cards/vc-7?token=tok-7"
        private lateinit var backend: BackendServer
        private lateinit var taro: String
        private lateinit var hanako: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            taro = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            hanako = backend.store.addAccount("hanako@example.com", "battery-staple", "Hanako Sato").userId
            // Taro's own virtual card, which he can send back.
            backend.store.table("myEcards")[taro] = mutableMapOf("id" to "vc-1", "lastName" to "Yamada", "firstName" to "Taro", "companyName" to "Welrerio Inc.")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        private fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
    }

    /** Hanako's card, shared by [URL] with no limits; Taro signed in and holding no card of hers. */
    @Before
    fun sharedCard() {
        backend.store.table("myEcards")[hanako] = mutableMapOf(
            "id" to "vc-7", "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading",
            "departmentName" to "Sales", "title" to "Manager", "hasShared" to true,
            "ecardUrl" to mapOf("ecardUrl" to URL, "receivedCount" to 0),
        )
        backend.store.table("ecardTokens")["tok-7"] = mutableMapOf("userId" to hanako, "ecardId" to "vc-7")
        backend.store.table("bizCards").clear()
        StartRunner.signedIn(backend.store.issueToken(taro))
    }

    /** Person detail as the link through the launcher opens it, over main. */
    private fun openedLink(): PersonDetailActivity {
        val route = StartRunner.follow(StartRunner.startIntent(URL))
        assertEquals(
            listOf(DispatchActivity::class.java, VirtualCardDispatchActivity::class.java, PersonDetailActivity::class.java, MainActivity::class.java),
            route.map { it.javaClass },
        )
        return route[2] as PersonDetailActivity
    }

    @Test
    fun aCardReceivedByLinkIsTakenInAndItsPersonShown() {
        val detail = openedLink()
        waitFor { StartRunner.visibleText(detail).contains("Example Trading") }

        // The card is Taro's now, and the URL counts the receipt.
        val taken = backend.store.table("bizCards").values.single { it["userId"] == taro }
        assertEquals(listOf("Sato", "Hanako", "Example Trading"), listOf(taken["lastName"], taken["firstName"], taken["companyName"]))
        assertEquals(1, (backend.store.table("myEcards")[hanako]!!["ecardUrl"] as Map<*, *>)["receivedCount"])

        // Person detail shows the taken card's person, and the received dialog.
        val shown = StartRunner.visibleText(detail)
        assertTrue(shown.toString(), shown.any { "Hanako" in it && "Sato" in it } && "Example Trading" in shown)
        val received = detail.supportFragmentManager.fragments.filterIsInstance<VirtualCardReceivedDialogFragment>().single()
        assertEquals("You received a virtual card", received.requireDialog().findViewById<TextView>(R.id.titleView).text.toString())

        // Close closes it, and sends nothing.
        received.requireDialog().findViewById<View>(R.id.negativeButton).performClick()
        waitFor { detail.supportFragmentManager.fragments.none { it is VirtualCardReceivedDialogFragment } }
        assertTrue(detail.supportFragmentManager.fragments.none { it is VirtualCardReceivedDialogFragment })
        assertTrue(backend.store.table("bizCards").values.none { it["userId"] == hanako })
    }

    @Test
    fun returnMyCardSendsTheUsersCardToTheSharer() {
        val detail = openedLink()
        waitFor { detail.supportFragmentManager.fragments.any { it is VirtualCardReceivedDialogFragment } }
        val received = detail.supportFragmentManager.fragments.filterIsInstance<VirtualCardReceivedDialogFragment>().single()

        received.requireDialog().findViewById<View>(R.id.positiveButton).performClick()

        // Hanako holds Taro's card now, the exchange is in both histories, the screen says so, and the dialog is closed.
        waitFor { "Your virtual card was sent." in StartRunner.visibleText(detail) }
        assertTrue("Your virtual card was sent." in StartRunner.visibleText(detail))
        val sent = backend.store.table("bizCards").values.single { it["userId"] == hanako }
        assertEquals(listOf("Yamada", "Taro", "Welrerio Inc."), listOf(sent["lastName"], sent["firstName"], sent["companyName"]))
        assertTrue(backend.store.table("ecardExchangeHistories").keys.any { it.startsWith("$taro/") })
        assertTrue(backend.store.table("ecardExchangeHistories").keys.any { it.startsWith("$hanako/") })
        waitFor { detail.supportFragmentManager.fragments.none { it is VirtualCardReceivedDialogFragment } }
        assertTrue(detail.supportFragmentManager.fragments.none { it is VirtualCardReceivedDialogFragment })
    }

    @Test
    fun anExpiredLinkTakesNothingInAndSaysSo() {
        val card = backend.store.table("myEcards")[hanako]!!
        card["ecardUrl"] = card["ecardUrl"] as Map<*, *> + ("expirationDateTime" to "2020-01-01T00:00:00Z")

        val detail = openedLink()

        // The stand-in refused the token: nothing taken in, and the screen says the link is no longer good.
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "ecards/tok-7/takeIn" })
        assertTrue(backend.store.table("bizCards").values.none { it["userId"] == taro })
        waitFor { detail.supportFragmentManager.findFragmentByTag("tag.virtual.card.received.invalid.dialog") != null }
        val dialog = (detail.supportFragmentManager.findFragmentByTag("tag.virtual.card.received.invalid.dialog") as androidx.fragment.app.DialogFragment).requireDialog() as AlertDialog
        assertEquals("This link is invalid or has expired.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Its OK leads home, the task cleared.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val home = StartRunner.awaitStarted(detail)!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun withAPinSetTheLinkOpensNoCardBeforeThePinIsEntered() {
        TestAndroidKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        runBlocking {
            (app.generatedComponent() as AppComponent).privacySettingLocalDataSourceProvider.get()
                .storePrivacySetting(SettingsAction.SubmitPasscode("2468", false))
        }

        // The app is locked: the lock screen comes up, and person detail waits for the PIN.
        val route = StartRunner.follow(StartRunner.startIntent(URL))
        assertTrue(route.map { it.javaClass.simpleName }.toString(), route.none { it is PersonDetailActivity })
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == PersonDetailActivity::class.java.name })
    }
}
