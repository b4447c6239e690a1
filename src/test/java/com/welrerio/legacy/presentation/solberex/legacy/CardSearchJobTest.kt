/*
 * Runs the card search end to end under Robolectric against a backend seeded once for the class
 * with the signed-in account, a colleague's profile and three of the colleague's cards. Each test
 * calls openSearch, which signs in, builds DispatchActivity from a missed-call notification
 * intent, builds the user detail it starts, taps the search item and follows the started screens
 * to LegacySolbeRexActivity. The test then sets a query and polls the visible text through
 * awaitText. Only the company strings picked out by companies are compared, so names and other
 * labels on the screen don't affect the results.
 */
package com.welrerio.legacy.presentation.solberex.legacy

import android.app.Activity
import android.preference.PreferenceManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The card search from the start: a colleague's user detail (opened by a missed-call notification) has a search item
 * that opens the card search over the colleague's cards; a query finds the matching cards, newest exchange first, a
 * picked sort orders them again, and a query nothing matches shows the empty result.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CardSearchJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // The userId kept here is what openSearch issues its sign-in token for.
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            val colleague = backend.store.addAccount("hanako@example.com", "other-horse", "Hanako Sato").userId
            // The colleague's detail screen shows this profile, and openSearch waits for its
            // department name "Sales" before tapping search.
            backend.store.table("userProfiles")[colleague] = mutableMapOf("user" to mapOf(
                "id" to colleague, "name" to "Hanako Sato", "email" to "hanako@example.com", "subEmail" to "",
                "company" to mapOf("id" to "company-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
                "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
                "isSuspended" to false, "telvaViaCount" to 3, "followStatus" to mapOf("isFollowing" to false),
            ))
            val cards = backend.store.table("bizCards")
            // Each row is a List of four strings, so it can be destructured through List's
            // component1 to component4.
            for ((id, name, company, date) in listOf(
                listOf("card-1", "Suzuki", "Acme Trading", "2026-01-10"),
                listOf("card-2", "Kato", "Acme Foods", "2026-01-12"),
                listOf("card-3", "Abe", "Blue Harbor", "2026-01-11"),
            )) {
                // Only card-1 and card-2 have companies starting with "Acme". card-2 has the
                // latest exchange date and card-1 the earliest, so newest-first order lists
                // card-2's company before card-1's. groupKey is the first letter of the last name.
                cards[id] = mutableMapOf("id" to id, "userId" to colleague, "personId" to "person-$id", "lastName" to name,
                    "firstName" to "Ken", "companyName" to company, "entryStatus" to "AVAILABLE", "isResigned" to false,
                    "isEcardExchanged" to false, "groupKey" to name.take(1), "lastUpdateTime" to "${date}T09:00:00Z",
                    "exchangeDate" to "${date}T09:00:00Z")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the main looper until [done] holds on the screen's visible text, or 15 s pass. */
    private fun awaitText(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        // The 15 s deadline returns the last text read even when done never holds, so the caller's
        // assertEquals fails with the text actually on screen rather than hanging.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            // Idling first runs posted UI work before the text is read. The sleep gives background
            // work time to finish between passes.
            ShadowLooper.idleMainLooper()
            val text = StartRunner.visibleText(activity)
            if (done(text) || System.currentTimeMillis() > end) return text
            Thread.sleep(20)
        }
    }

    /**
     * Keeps only the seeded company strings, in the order visibleText returns them. For example,
     * card-3's company passes this filter but is dropped by an "acme" query.
     */
    private fun companies(text: List<String>) = text.filter { it.startsWith("Acme") || it == "Blue Harbor" }

    /** Signed in, opens the colleague's user detail from a missed-call notification and taps its search item. */
    private fun openSearch(): LegacySolbeRexActivity {
        // Signing in comes before the notification intent is built, so dispatch starts with a
        // session.
        StartRunner.signedIn(backend.store.issueToken(me))
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        // USER_DETAIL with the colleague's userId as argument is what routes dispatch to the
        // colleague's detail screen.
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"missed call"}""",
            "category" to "NOTIFICATION_MISSED_CALL_BY_TWILIO",
            "action-display" to "USER_DETAIL",
            "action-disp-arg" to backend.store.accountByEmail("hanako@example.com")!!.userId,
        )
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java,
            useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })).setup().get()
        // The !! fails the test here if dispatch starts no screen.
        val opened = StartRunner.awaitStarted(dispatch)!!
        assertEquals(UserDetailActivity::class.java.name, opened.component!!.className)
        // Robolectric only records a started intent, so the detail screen is built from it by
        // hand.
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, opened).setup().get()
        // The department name appears only once the profile has loaded, so the search item is
        // tapped on a filled screen.
        awaitText(detail) { "Sales" in it }
        // The main screen that the rebuilt task holds beneath the detail is not followed here.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

        // Runs the search item as if the toolbar menu entry were picked.
        detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_user_detail_search, 0)
        // The cast fails if the chain of started screens doesn't end on the search screen.
        return StartRunner.follow(StartRunner.awaitStarted(detail)!!).last() as LegacySolbeRexActivity
    }

    @Test
    fun aQueryFindsTheMatchingCards() {
        val search = openSearch()
        search.searchQuery = "acme"
        // The lower-case query must match the capitalised companies, and card-3 is left out.
        // card-2's later exchange date puts "Acme Foods" ahead of "Acme Trading".
        val byDate = listOf("Acme Foods", "Acme Trading")
        // The wait and the assertion use the same list, so a timeout shows the differing text.
        assertEquals(byDate, companies(awaitText(search) { companies(it) == byDate }))
    }

    @Test
    fun aPickedSortOrdersTheResultsAgain() {
        val search = openSearch()
        search.searchQuery = "acme"
        // Waiting for the date order first makes sure the later reorder comes from the picked sort
        // and not from the first load.
        awaitText(search) { companies(it) == listOf("Acme Foods", "Acme Trading") }

        search.binding.sortBox.performClick()
        // Idles so the sort sheet's fragment transaction runs before the lookup by tag.
        ShadowLooper.idleMainLooper()
        val sheet = search.supportFragmentManager.findFragmentByTag("tag.telvavia.sort") as DialogFragment
        // The sixth row is company name, descending.
        sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(5).performClick()

        // Descending by company name puts "Trading" ahead of "Foods".
        val byCompany = listOf("Acme Trading", "Acme Foods")
        assertEquals(byCompany, companies(awaitText(search) { companies(it) == byCompany }))
        // Uses any because requests from earlier tests stay recorded. This checks that the pick
        // reached the backend as the sort parameter.
        assertTrue(backend.requests.any { it.path.endsWith("bizCards/search") && it.queryParam("sort") == "COMPANYNAME_AIUEO_DESC" })
    }

    @Test
    fun aQueryNothingMatchesShowsTheEmptyResult() {
        val search = openSearch()
        search.searchQuery = "nowhere"
        // Reads the empty-result text from resources, so the check follows whatever string the app
        // shows.
        val empty = search.getString(R.string.biz_card_search_blank_empty_text)
        val shown = awaitText(search) { empty in it }
        // Requires both the empty text and no seeded company, so an empty message shown beside
        // leftover rows still fails.
        assertTrue(shown.toString(), empty in shown && companies(shown).isEmpty())
    }
}
