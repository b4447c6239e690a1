/*
 * Tests the Home tab of the main screen, opened through the signed-in start route. A single
 * BackendServer serves the class. Before each test the feeds table is emptied and the user signs
 * in with a fresh token, so each test sets up only the feed items it needs. awaitTrue polls the
 * main looper until the screen shows what the test expects, and the tutorial test idles the looper
 * between its steps. Routes onward from Home are followed through StartRunner, starting from the
 * intent the main screen launched.
 */
package com.welrerio.start

import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.onboarding.TutorialDialogFragment
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen's Home tab, from the signed-in start: it lists the feed the stand-in holds, and a tapped news item
 * opens its screen; the welcome tutorial shows over it once.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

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

    /**
     * Set in signIn before every test and used to tie each seeded feed row to the signed-in
     * account.
     */
    private lateinit var userId: String

    @Before
    fun signIn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A duration scale of 0 makes animations end at once, so views are laid out without
        // waiting for them.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        userId = backend.store.accountByEmail("taro@example.com")!!.userId
        // Emptied before each test, since the backend is shared, so rows seeded by one test cannot
        // appear in anEmptyFeedSaysSo.
        backend.store.table("feeds").clear()
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @Test
    fun theHomeTabListsTheFeedAndATappedNewsItemOpensItsScreen() {
        val feeds = backend.store.table("feeds")
        feeds["f1"] = mutableMapOf(
            "userId" to userId, "type" to "COMPANY_NEWS", "id" to "n-1", "feedId" to "f1", "title" to "Acme opens a plant",
            "body" to "Opening in May", "companyName" to "Acme", "publishedDate" to "2026-12-01T09:00:00+09:00",
            "ogpImageUrls" to emptyList<String>(), "companyNewsUrl" to "https://acme.example/news/1", "isFollowingCompany" to true,
        )
        // Listed first in the expected titles, ahead of f1, whose publishedDate is earlier; its
        // newsSourceType is a value the test still expects to be shown.
        feeds["f2"] = mutableMapOf(
            "userId" to userId, "type" to "ZALME_BEX", "feedId" to "f2", "publishedDate" to "2026-12-02T09:00:00+09:00",
            "newsSourceType" to "A_SOURCE_NOT_KNOWN_YET",
            "newsSourceInfo" to mapOf("id" to "news-7", "title" to "Moves", "headline" to "Hanako Sato moved to Sales", "publishedDate" to "2026-12-02T09:00:00+09:00"),
        )
        // Keyed by news-7, the id in f2's newsSourceInfo, so the screen opened from f2 can load it
        // and show the old department, Planning, and the new one, Sales.
        backend.store.table("zalmeBexNews")["news-7"] = mutableMapOf(
            "userId" to userId,
            "newsSourceType" to "EIGHT",
            "newsSourceInfo" to mapOf(
                "title" to "Hanako Sato moved to Sales",
                "publishedDate" to "2026-12-01T09:00:00+09:00",
                "updatedDate" to "2026-12-01T09:00:00+09:00",
                "oldTelvaVia" to mapOf("id" to "card-3", "companyName" to "Acme", "lastName" to "Sato", "firstName" to "Hanako", "departmentName" to "Planning", "title" to "Manager"),
                "zalmeBexInfo" to mapOf("personnelChangeType" to "CHANGE_DEPARTMENT", "companyName" to "Acme", "departmentName" to "Sales", "title" to "Manager"),
            ),
        )
        val main = signedInMain()
        awaitTrue { StartRunner.visibleText(main).contains("Acme opens a plant") }

        val rows = main.findViewById<RecyclerView>(R.id.feedList)
        // Reads the titles at adapter positions 0 and 1; the !! fails if either row has no bound
        // view holder.
        val titles = (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.feedTitle).text.toString() }
        assertEquals(listOf("Hanako Sato moved to Sales", "Acme opens a plant"), titles)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // awaitStarted gives the intent main started for the tapped row, and follow carries on
        // from it through the news dispatcher.
        val route = StartRunner.follow(StartRunner.awaitStarted(main)!!)
        assertEquals(listOf(NewsDispatcherActivity::class.java, ZalmeBexActivity::class.java), route.take(2).map { it.javaClass })
        val text = StartRunner.visibleText(route[1])
        assertTrue(text.toString(), text.containsAll(listOf("Planning", "Sales")))
    }

    @Test
    fun anEmptyFeedSaysSo() {
        val main = signedInMain()
        awaitTrue { StartRunner.visibleText(main).contains("No news yet") }
        // awaitTrue does not fail when it gives up after 5 seconds, so this assertion is what
        // fails the test.
        assertTrue(StartRunner.visibleText(main).contains("No news yet"))
    }

    @Test
    fun theWelcomeTutorialShowsOnceForAFreshUser() {
        val main = signedInMain()
        // The cast throws if no fragment is tagged WELCOME, so the tutorial's presence is checked
        // here as well.
        val tutorial = main.supportFragmentManager.findFragmentByTag("WELCOME") as TutorialDialogFragment
        ShadowLooper.idleMainLooper()
        assertEquals("Welcome tutorial first title", tutorial.requireView().findViewById<TextView>(R.id.titleText).text.toString())

        tutorial.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(main.supportFragmentManager.findFragmentByTag("WELCOME"))
        // A second start of the main screen for the same user must not show the tutorial again.
        assertNull(signedInMain().supportFragmentManager.findFragmentByTag("WELCOME"))
    }

    /**
     * The main screen is the last activity on the route from a plain start.
     */
    private fun signedInMain(): MainActivity = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity

    /**
     * Polls condition, idling the main looper between checks, until it holds or 5 seconds pass,
     * and returns either way.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
