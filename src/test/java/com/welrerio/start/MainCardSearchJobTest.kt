/*
 * Checks the main screen's search under a US locale against a local BackendServer holding three of
 * the user's cards. openSearch signs in, opens the toolbar search, and follows the started intents
 * to SolbeRexActivity. search submits a query and polls the visible text until a condition holds
 * or 15 s pass, and companies reduces that text to the card company names. An uncaught-exception
 * handler collects crashes on any thread, so noCrash can fail the test after it ends.
 */
package com.welrerio.start

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.solberex.SolbeRexActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/**
 * The card search of the main screen's search outside Japan: simple search hands over to the card search
 * (SolbeRexActivity), whose "My cards" tab lists the user's cards that a submitted query matches, or its empty
 * result when none does.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MainCardSearchJobTest {

    /**
     * One server shared by both tests. The card that the second test adds stays for the rest of
     * the class.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            val cards = backend.store.table("bizCards")
            // Each inner list destructures into id, name and company. groupKey is the first letter
            // of the last name, so Suzuki gives S.
            for ((id, name, company) in listOf(
                listOf("card-1", "Suzuki", "Acme Trading"), listOf("card-2", "Kato", "Acme Foods"), listOf("card-3", "Abe", "Blue Harbor"),
            )) {
                cards[id] = mutableMapOf("id" to id, "userId" to me, "personId" to "person-$id", "lastName" to name,
                    "firstName" to "Ken", "companyName" to company, "entryStatus" to "AVAILABLE", "isResigned" to false,
                    "isEcardExchanged" to false, "groupKey" to name.take(1), "lastUpdateTime" to "2026-01-10T09:00:00Z",
                    "exchangeDate" to "2026-01-10T09:00:00Z")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Synchronized because the handler below may add from background threads while the test thread
     * reads.
     */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @Before
    fun outsideJapan() {
        // A US default locale puts the app outside Japan, where simple search hands over to the
        // card search.
        Locale.setDefault(Locale.US)
        // What the app's background work throws fails the test here instead of ending the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
    }

    /**
     * Fails the test if anything was collected and prints the list in the message.
     */
    @After
    fun noCrash() = assertTrue(crashes.toString(), crashes.isEmpty())

    /** Signed in, from the main screen's toolbar search to the card search that simple search hands over to. */
    private fun openSearch(): SolbeRexActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // Runs the search menu item as a tap on it would.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_search, 0)
        return StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as SolbeRexActivity
    }

    /** Submits [query] and runs the main looper until [done] holds on the visible text, or 15 s pass. */
    private fun search(activity: Activity, query: String, done: (List<String>) -> Boolean): List<String> {
        // true submits the query instead of only filling the field.
        activity.findViewById<SearchView>(R.id.searchView).setQuery(query, true)
        val end = System.currentTimeMillis() + 15000
        while (true) {
            ShadowLooper.idleMainLooper()
            val text = StartRunner.visibleText(activity)
            // Returns on success or on timeout alike, so the caller's assertion decides the
            // result.
            if (done(text) || System.currentTimeMillis() > end) return text
            Thread.sleep(20)
        }
    }

    /**
     * Keeps only the company names of the seeded Acme and Blue Harbor cards and sorts them, so the
     * row order doesn't matter. The Green Field card from the other test is never counted here.
     */
    private fun companies(text: List<String>) = text.filter { it.startsWith("Acme") || it == "Blue Harbor" }.sorted()

    @Test
    fun aQueryFindsTheMatchingCardsAndOneNothingMatchesShowsTheEmptyResult() {
        val search = openSearch()

        // "acme" should match both Acme cards and leave out Blue Harbor.
        val found = search(search, "acme") { companies(it) == listOf("Acme Foods", "Acme Trading") }
        assertEquals(found.toString(), listOf("Acme Foods", "Acme Trading"), companies(found))
        // Confirms that the query went to the server's card search with the typed text unchanged.
        assertTrue(backend.requests.any { it.path.endsWith("bizCards/search") && it.queryParam("query") == "acme" })

        val empty = search.getString(R.string.biz_card_search_blank_empty_text)
        val none = search(search, "nowhere") { empty in it }
        assertTrue(none.toString(), empty in none && companies(none).isEmpty())
        // The empty view, not only its text, must be shown.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun aResignedPersonsCardSaysTheyLeftTheCompany() {
        // Added before the screen opens, so the search finds this resigned card.
        backend.store.table("bizCards")["card-4"] = mutableMapOf("id" to "card-4",
            "userId" to backend.store.accountByEmail("taro@example.com")!!.userId, "personId" to "person-card-4",
            "lastName" to "Mori", "firstName" to "Ken", "companyName" to "Green Field", "entryStatus" to "AVAILABLE",
            "isResigned" to true, "isEcardExchanged" to false, "groupKey" to "M", "lastUpdateTime" to "2026-01-10T09:00:00Z",
            "exchangeDate" to "2026-01-10T09:00:00Z")
        val search = openSearch()

        val left = search.getString(R.string.common_resigned)
        val found = search(search, "green") { "Green Field" in it && left in it }
        assertTrue(found.toString(), "Green Field" in found && left in found)
    }
}
