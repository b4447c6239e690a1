/*
 * Drives sharing a person's card under Robolectric, against a BackendServer started once for the
 * class and seeded with colleagues, one card, one permalink and one person. Each test first calls
 * openShareSheet, which signs in, opens main, routes the permalink through DispatchActivity to
 * PersonDetailActivity and taps its share item. Every later screen is built by hand from the
 * intent the previous one started, taken with StartRunner.awaitStarted. The tests assert on picker
 * rows, menu enablement, and what the backend stored or the chooser carried, while await and
 * shownText poll the main looper and search the view tree.
 */
package com.welrerio.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import java.util.concurrent.TimeUnit
import mellafen.MellaFenFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import person.share.BeldaTraBottomSheetFragment

/**
 * Sharing a person's card by message, from the start: signed in, the launcher opens the main screen, and a card's
 * permalink opens the person detail through the launcher; its share item shows the share sheet, whose "Send by message" opens the share-by-message screen with
 * the colleague picker; two colleagues are picked, the message input sends the card to them, and the stand-in
 * holds the thread. The sheet's "Share as text" hands the person's text to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
class ShareByMessageJobTest {

    companion object {
        /**
         * Shared by every test of the class, so rows a test adds to the store stay there for the
         * tests that run after it.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            // Hanako and Jiro get accounts so that id() can resolve their user ids for the
            // joinedUserIds assertion; Saburo has only a users row, under a literal id.
            val hanako = backend.store.addAccount("hanako@example.com", "secret", "Hanako Sato")
            val jiro = backend.store.addAccount("jiro@example.com", "secret", "Jiro Suzuki")
            for ((id, name) in listOf(hanako.userId to hanako.name, jiro.userId to jiro.name, "user-saburo" to "Saburo Ito")) {
                // Every row has "Sales" under udepartmentName, and the picker's rows are expected
                // to read as "Name (Sales)", which is the filter the first test uses.
                backend.store.table("users")[id] = mutableMapOf("id" to id, "name" to name, "udepartmentName" to "Sales")
            }
            // The person's own card, as the share sheet reads it (GET persons/p-7/ownBizCards).
            backend.store.table("bizCards")["card-7"] = mutableMapOf(
                "id" to "card-7", "personId" to "p-7", "entryStatus" to "AVAILABLE", "newsSourceType" to "NONE",
                "lastUpdateTime" to "2026-12-01T09:00:00Z", "public" to false, "isOldInformation" to false,
                "isEcardExchanged" to false, "isCreatedFromZenroZa" to false,
            )
            // Resolves the path segment enc-7 of openShareSheet's link to card-7.
            backend.store.table("permalinks")["enc-7"] = mutableMapOf("kind" to "bizcards", "id" to "card-7")
            // The owner's telvaViaId card-7 is what the first test expects in mentionTelvaViaIds,
            // and companyName is what openShareSheet waits for and the input screen shows.
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Kato", "firstName" to "Ken", "companyId" to "c-3",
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
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Only the emails given to addAccount resolve; any other email throws on !!.
     */
    private fun id(email: String) = backend.store.accountByEmail(email)!!.userId

    /**
     * Polls for up to 5000 ms, idling the main looper 16 ms before each try of [what], and returns
     * its first non-null value, or null on timeout, which callers turn into a failure with !!.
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

    /**
     * Depth first, returns the first visible TextView whose text equals [text] exactly; a hidden
     * ViewGroup hides its whole subtree, since it returns null before its children are searched.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The screen's forward action (next, send) is taken to be the toolbar menu's last item.
     */
    private fun menuAction(toolbar: Toolbar) = toolbar.menu.getItem(toolbar.menu.size() - 1)

    /** Signed in, a card's permalink through the launcher opens the person detail, whose share item shows the sheet. */
    private fun openShareSheet(): Pair<PersonDetailActivity, BeldaTraBottomSheetFragment> {
        StartRunner.signedIn(backend.store.issueToken(id("taro@example.com")))
        // Launching with no screen named must end on MainActivity, so that main is in place before
        // the link is followed.
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val link = StartRunner.startIntent("https://ap.service.example/bizcards/enc-7")
        // The class name is set so that DispatchActivity itself receives the VIEW intent, with no
        // resolution by the package manager.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, Intent(link).setClassName(app, DispatchActivity::class.java.name)).setup().get()
        // The launcher rebuilds the task: the person detail over main.
        val beneath = mutableListOf<Intent>()
        // With beneath given, the returned intent is the top of the rebuilt task, and the intents
        // started below it land in beneath.
        val detailIntent = StartRunner.awaitStarted(dispatch, beneath)!!
        assertEquals(listOf(MainActivity::class.java.name), beneath.map { it.component!!.className })
        assertEquals(PersonDetailActivity::class.java.name, detailIntent.component!!.className)
        // Created, not laid out: the own card page's layout binding is not in the build (PersonDetailJobTest).
        val detail = Robolectric.buildActivity(PersonDetailActivity::class.java, detailIntent).create().start().resume().get()
        // Waits until the person has loaded, shown by a non-empty company name; a timeout is not
        // asserted here.
        await { detail.binding.companyNameText.text.takeIf { it.isNotEmpty() } }

        detail.binding.toolbar.menu.performIdentifierAction(R.id.share, 0)
        val sheet = detail.supportFragmentManager.findFragmentByTag("BeldaTraBottomSheetFragment") as BeldaTraBottomSheetFragment
        return detail to sheet
    }

    /**
     * Runs pending data bindings on each try so that the sheet's items are bound before the view
     * tree is searched; fails on !! if the item isn't shown within 5 s.
     */
    private fun item(sheet: BeldaTraBottomSheetFragment, text: String) =
        await { sheet.binding.executePendingBindings(); shownText(sheet.binding.root, text) }!!

    @Test
    fun aPersonsCardIsSentByMessageToTwoPickedColleagues() {
        val (detail, sheet) = openShareSheet()
        val byMessage = item(sheet, "Send by message")
        // By the time its items show, the sheet has fetched the person's own card.
        assertTrue(backend.requests.any { it.path.endsWith("persons/p-7/ownBizCards") })
        byMessage.performClick()
        val shareIntent = StartRunner.awaitStarted(detail)!!
        assertEquals(ShareByMessageActivity::class.java.name, shareIntent.component!!.className)

        val share = Robolectric.buildActivity(ShareByMessageActivity::class.java, shareIntent).setup().get()
        val rows = share.findViewById<RecyclerView>(R.id.recyclerView)
        // The third row's holder exists only once all three colleagues are bound.
        await { rows.findViewHolderForAdapterPosition(2) }
        assertEquals(listOf("Hanako Sato (Sales)", "Jiro Suzuki (Sales)", "Saburo Ito (Sales)"), StartRunner.visibleText(share).filter { "(Sales)" in it })
        val next = menuAction(share.binding.toolbar)
        // A colleague picked by mistake and picked again is left out; with nobody picked the screen can't go on.
        repeat(2) { rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick() }
        // Idles the looper so that the menu's enabled state follows the picks.
        ShadowLooper.idleMainLooper()
        assertFalse(next.isEnabled)
        // Positions 0 and 1 are Hanako and Jiro, in the order the row assertion above shows.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(next.isEnabled)
        share.binding.toolbar.menu.performIdentifierAction(next.itemId, 0)

        val inputIntent = StartRunner.awaitStarted(share)!!
        assertEquals(BeldaTraActivity::class.java.name, inputIntent.component!!.className)
        val input = Robolectric.buildActivity(BeldaTraActivity::class.java, inputIntent).setup().get()
        // The visible text is the failure message, so a miss shows what the screen held.
        assertTrue(StartRunner.visibleText(input).toString(), "Example Trading" in StartRunner.visibleText(input))
        val send = menuAction(input.binding.toolbar)
        // An empty message can't be sent.
        ShadowLooper.idleMainLooper()
        assertFalse(send.isEnabled)
        input.findViewById<EditText>(R.id.editText).setText("Meet Ken Kato of Example Trading")
        ShadowLooper.idleMainLooper()
        assertTrue(send.isEnabled)
        input.binding.toolbar.menu.performIdentifierAction(send.itemId, 0)

        val thread = StartRunner.awaitStarted(input)!!
        assertEquals(MessageThreadActivity::class.java.name, thread.component!!.className)
        assertTrue(input.isFinishing)
        // single() also fails if no thread or more than one was stored.
        val stored = backend.store.table("messageThreads").values.single()
        // The sender comes first, then the picked colleagues in the order they were picked.
        assertEquals(listOf(id("taro@example.com"), id("hanako@example.com"), id("jiro@example.com")), stored["joinedUserIds"])
        assertEquals(listOf("card-7"), stored["mentionTelvaViaIds"])
        // Messages are keyed "threadId/originMessageId".
        assertEquals("Meet Ken Kato of Example Trading",
            backend.store.table("messages")["${stored["threadId"]}/${stored["originMessageId"]}"]!!["text"])
    }

    @Test
    fun aQuerySearchedWhileTheLastOnesPageLoadsListsOnlyItsOwnColleagues() {
        val (detail, sheet) = openShareSheet()
        item(sheet, "Send by message").performClick()
        val share = Robolectric.buildActivity(ShareByMessageActivity::class.java, StartRunner.awaitStarted(detail)!!).setup().get()
        val picker = share.supportFragmentManager.findFragmentById(share.binding.fragmentContainer.id) as MellaFenFragment
        // Waits for the first page's three rows, so that they can't arrive in the middle of the
        // searches.
        await { picker.adapter.items.takeIf { it.size == 3 } }
        // "Jiro" is searched, and "Hanako" before Jiro's page has arrived: the list holds Hanako's row alone.
        picker.presenter.search("Jiro")
        picker.presenter.search("Hanako")
        // Waits for a non-empty list; had Jiro's late page been applied, Jiro Suzuki would be
        // among the names.
        assertEquals(listOf("Hanako Sato"), await { picker.adapter.items.map { it.messageUser.name }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aPersonIsSharedAsText() {
        val (detail, sheet) = openShareSheet()
        item(sheet, "Share as text").performClick()

        val chooser = StartRunner.awaitStarted(detail)!!
        // The chooser wraps the actual send intent in EXTRA_INTENT, whose EXTRA_TEXT must name the
        // person's last name and company.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "Kato" in text && "Example Trading" in text)
    }
}
