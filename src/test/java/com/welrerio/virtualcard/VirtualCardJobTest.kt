/*
 * Drives the start chain to the virtual card screen against a backend seeded once with one
 * account, its card and four history records. Two records are received cards, one is a sent card
 * answered by another card, and one is a sent card with only an outgoing part. awaitText polls the
 * visible texts for up to 10 seconds, allViews flattens a view tree, and tap clicks a label
 * through its nearest clickable ancestor. The tests check the card's texts and start destination,
 * that the start-tab event is logged exactly once, and that the history list renders each kind of
 * record.
 */
package com.welrerio.virtualcard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The virtual card jobs from the start: main's drawer opens the user's virtual card screen. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardJobTest {

    /**
     * Started once for all three tests; the seeded data is never changed, because the tests only
     * read it.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val account = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            // The card record is keyed by the user's id.
            backend.store.table("myEcards")[account.userId] = mutableMapOf(
                "id" to "vc-1", "lastName" to "Yamada", "firstName" to "Taro", "companyName" to "Welrerio Inc.",
                "departmentName" to "Sales", "title" to "Manager", "email" to "taro@example.com",
            )
            // Two cards received by the user's shared URL this month.
            val histories = backend.store.table("ecardExchangeHistories")
            // The index keeps the two records apart: a 0 or 1 suffix on the last name and day i +
            // 1 in the timestamp. Keys take the form userId/recordId.
            listOf("in-1" to "Acme Corp.", "in-2" to "Beta Ltd.").forEachIndexed { i, (id, company) ->
                histories["${account.userId}/$id"] = mutableMapOf(
                    "person" to mapOf("personId" to "p-$id", "lastName" to "Sato$i", "firstName" to "Hanako", "companyName" to company, "isDigitized" to true),
                    "incomingHistory" to mapOf("incomingHistoryId" to id, "incomingDateTime" to "2026-12-0${i + 1}T10:00:00+09:00", "canSendBack" to true),
                )
            }
            // Two cards the user sent: one answered by Jiro's card, one not answered yet.
            histories["${account.userId}/out-1"] = mutableMapOf(
                "person" to mapOf("personId" to "p-out-1", "lastName" to "Suzuki", "firstName" to "Jiro", "companyName" to "Gamma Inc.", "isDigitized" to true),
                "outgoingHistory" to mapOf("outgoingHistoryId" to "out-1", "outgoingDateTime" to "2026-12-04T10:00:00+09:00"),
                "incomingHistory" to mapOf("incomingHistoryId" to "in-3", "incomingDateTime" to "2026-12-05T10:00:00+09:00", "canSendBack" to false),
            )
            // This record has no person and no incoming part, which is the shape of a sent card
            // that has not been answered.
            histories["${account.userId}/out-2"] = mutableMapOf(
                "outgoingHistory" to mapOf("outgoingHistoryId" to "out-2", "outgoingDateTime" to "2026-12-06T10:00:00+09:00"),
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun virtualCardScreen(): VirtualCardMainActivity {
        // The account's id is looked up by email, because the seeding kept no reference to it.
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_virtual_card, 0)
        val intent = StartRunner.awaitStarted(main)!!
        return Robolectric.buildActivity(VirtualCardMainActivity::class.java, intent).setup().get()
    }

    private fun awaitText(activity: Activity, vararg texts: String): List<String> {
        // A 10-second deadline, shorter than the other job tests' 30 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // A frame's worth of the main looper, so layout passes and data binding's frame callbacks run.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val shown = StartRunner.visibleText(activity)
            // Returns once every wanted text is a substring of some shown text, or at the
            // deadline. Either way it returns the last snapshot, for use as the assert message.
            // With no texts, all() is true, so a call returns after one frame; the history test
            // uses this to take a snapshot.
            if (texts.all { t -> shown.any { t in it } } || System.currentTimeMillis() > end) return shown
            Thread.sleep(20)
        }
    }

    /**
     * Pre-order list of the view and all its descendants, hidden ones included.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view whose text is [text] (or its nearest clickable parent, as a tab's label). */
    private fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target = find(activity.window.decorView) ?: error("no \"$text\" on the screen")
        // Climbs parents until a clickable view is found or the parent is not a View; if no
        // ancestor is clickable, the topmost view is clicked.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    @Test
    fun theVirtualCardScreenShowsTheUsersCard() {
        val screen = virtualCardScreen()
        val shown = awaitText(screen, "Yamada", "Welrerio Inc.")
        assertTrue(shown.toString(), shown.any { "Yamada" in it })
        assertTrue(shown.toString(), shown.any { "Welrerio Inc." in it })
        // The screen opens at destination_main.
        assertEquals(R.id.destination_main, screen.getNavController().currentDestination?.id)
    }

    @Test
    fun theStartingTabIsReportedOnce() {
        // Clears the log so the count covers only this test's screen and not events logged by
        // earlier tests in the same process.
        ShadowLog.clear()
        val screen = virtualCardScreen()
        awaitText(screen, "Yamada")
        val lines = ShadowLog.getLogsForTag("Crashlytics").map { it.msg }
        // Exactly one line must start with the event's prefix; zero lines or a repeated report
        // both fail.
        assertEquals(lines.toString(), 1, lines.count { it.startsWith("eventName: [app] Tap Send My Ecard Tab on Ecard,") })
    }

    @Test
    fun theHistoryTabListsPastExchanges() {
        val screen = virtualCardScreen()
        awaitText(screen, "History")
        tap(screen, "History")
        // Waits for the month header before searching for the list.
        awaitText(screen, "2026/12")
        // The rows, scrolled to one by one.
        val history = allViews(screen.window.decorView).filterIsInstance<RecyclerView>().single { it.isShown && (it.adapter?.itemCount ?: 0) > 4 }
        // The list binds only rows near the visible area, so it is scrolled to each position and a
        // snapshot is taken at each; the snapshots are merged into one set.
        val shown = (0 until history.adapter!!.itemCount).flatMap { history.scrollToPosition(it); awaitText(screen) }.toSet()
        assertTrue(shown.toString(), shown.any { it.startsWith("Received a card from") && "Acme Corp." in it })
        assertTrue(shown.toString(), shown.any { it.startsWith("Received a card from") && "Beta Ltd." in it })
        // The sent cards' rows: the one not answered says so; the answered one names its person and is marked exchanged.
        assertTrue(shown.toString(), "Sent, no card returned yet" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Sent your card to") && "Jiro" in it && "Gamma Inc." in it })
        // The answered sent card is the row marked with this exact text.
        assertTrue(shown.toString(), "Exchanged" in shown)
    }
}
