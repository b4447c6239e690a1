/*
 * Opens a person's detail from a card permalink under Robolectric and drives the info page's
 * follow-up screens. The class seeds the server with an account, a card, a permalink to it, the
 * card's person and that person's additional items. openInfoPage signs in and starts main, then
 * sends the permalink through DispatchActivity. It builds the detail screen without showing it and
 * attaches only the info page, waiting until the page holds the fetched person. The tests then act
 * on that page and check the edit screen, the stored items and the progress dialog's life.
 */
package com.welrerio.start

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.persondetail.ui.ContactDetailHost
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The person detail's info page and the screens it opens, from the start: signed in, a card's permalink through the
 * launcher opens the person detail over main, whose info page acts on the fetched person.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailPageJobTest {

    /**
     * Seeds the server once for the class: the account, the card, the permalink key openInfoPage
     * opens, the card's person with owner details, and that person's additional items.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("bizCards")["card-7"] = mutableMapOf("id" to "card-7", "personId" to "p-7")
            backend.store.table("permalinks")["enc-7"] = mutableMapOf("kind" to "bizcards", "id" to "card-7")
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "departmentName" to "Sales", "title" to "Manager",
                "personViewerLink" to "https://example.com/p-7", "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf(
                    "userId" to "u-1", "userName" to "Taro Yamada",
                    "telvaVia" to mapOf(
                        "telvaViaId" to "card-7", "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE",
                        "lastUpdateTime" to "2026-12-01T09:00:00Z",
                    ),
                ),
            )
            // The person already has one SNS URL, which the edit screen must load and the save
            // must keep.
            backend.store.table("personAdditionalItems")["p-7"] = mutableMapOf("twitterUrl" to "https://twitter.example/hanako")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Polls for up to five seconds, advancing the main looper 16 ms per round, and returns the
     * first non-null value; on timeout it returns null, so callers assert on the result.
     */
    private fun <T> await(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Signed in, a card's permalink through the launcher opens the person detail; its info page holds the person. */
    private fun openInfoPage(): Pair<PersonDetailActivity, ContactDetailHost> {
        // Signs in and starts main first, so the detail opens over main as it would from the
        // launcher.
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val link = StartRunner.startIntent("https://ap.service.example/bizcards/enc-7")
        // The permalink intent is aimed explicitly at DispatchActivity.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, Intent(link).setClassName(app, DispatchActivity::class.java.name)).setup().get()
        val detailIntent = StartRunner.awaitStarted(dispatch, mutableListOf())!!
        assertEquals(PersonDetailActivity::class.java.name, detailIntent.component!!.className)
        // Stops short of setup's visible step, so the window never lays out the pager; that is why
        // the info page is attached by hand below.
        val detail = Robolectric.buildActivity(PersonDetailActivity::class.java, detailIntent).create().start().resume().get()
        // The pager's adapter attaches the info page, as the pager's first layout pass does (the own card page, which
        // that pass attaches too, can't lay out: HiltPagesJobTest).
        val pager = detail.binding.viewPager
        // A pager adapter's usual transaction: startUpdate, instantiateItem for position 0 (the
        // info page), then finishUpdate to commit the fragment.
        pager.adapter!!.apply { startUpdate(pager); instantiateItem(pager, 0); finishUpdate(pager) }
        // Exactly one info page must be attached; single throws otherwise.
        val info = detail.supportFragmentManager.fragments.filterIsInstance<ContactDetailHost>().single()
        // The person is fetched asynchronously, so the test waits for it before any action.
        assertNotNull(await { info.person })
        return detail to info
    }

    /**
     * Finds a dialog fragment whose dialog is an AlertDialog and returns its message text, or null
     * while none is shown.
     */
    private fun shownDialogMessage(activity: IxmeRioActivity): String? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull {
            (it.dialog as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        }

    @Test
    fun anSnsUrlIsAddedToThePersonsAdditionalItems() {
        val (detail, info) = openInfoPage()
        // The additional items section's edit opens the SNS URL screen for the person.
        info.onBackClick()
        val editIntent = StartRunner.awaitStarted(detail)!!
        assertEquals(IxmeRioActivity::class.java.name, editIntent.component!!.className)

        val edit = Robolectric.buildActivity(IxmeRioActivity::class.java, editIntent).setup().get()
        // Waits until the stored URL has loaded into its field, since the input is empty at first.
        assertEquals("https://twitter.example/hanako", await { edit.binding.twitterUrlInput.text.toString().takeIf { it.isNotEmpty() } })
        val done = edit.binding.toolbar.menu.findItem(R.id.actionDone)

        // A URL that is not https is refused with the app's message; nothing is sent.
        edit.binding.facebookUrlInput.setText("facebook.example/hanako")
        // Triggers the done item as a tap on it would.
        edit.binding.toolbar.menu.performIdentifierAction(R.id.actionDone, 0)
        assertEquals(app.getString(R.string.sns_url_edit_update_https_error_message_text), await { shownDialogMessage(edit) })
        assertFalse(edit.isFinishing)
        // The refusal happens before any request: the server recorded no PATCH.
        assertFalse(backend.requests.any { it.method == "PATCH" })

        edit.binding.facebookUrlInput.setText("https://facebook.example/hanako")
        assertTrue(done.isEnabled)
        edit.binding.toolbar.menu.performIdentifierAction(R.id.actionDone, 0)
        // Waits for the screen to finish after a successful save.
        assertNotNull(await { edit.takeIf { it.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Empty strings are mapped to null before comparing, so a field sent as empty and one sent
        // as null both match; only the facebook URL changed and the existing URL is kept.
        assertEquals(
            mapOf("eightUrl" to null, "chatworkUrl" to null, "facebookUrl" to "https://facebook.example/hanako",
                "twitterUrl" to "https://twitter.example/hanako", "linkedinUrl" to null),
            backend.store.table("personAdditionalItems")["p-7"]!!.mapValues { (_, v) -> (v as String?)?.ifEmpty { null } },
        )
    }

    @Test
    fun theProgressDialogClosesWithThePersonDetail() {
        val (detail, _) = openInfoPage()
        // The same person's detail again, kept by its controller so the screen can be closed while its progress shows.
        val controller = Robolectric.buildActivity(PersonDetailActivity::class.java, detail.intent).create().start().resume()
        val screen = controller.get()
        // The progress is shown directly, not through a load.
        screen.progressDialogController.show()
        val dialog = screen.progressDialogController.dialog!!
        assertTrue(dialog.isShowing)

        controller.pause().stop().destroy()
        // Destroying the screen must dismiss its dialog.
        assertFalse(dialog.isShowing)
    }
}
