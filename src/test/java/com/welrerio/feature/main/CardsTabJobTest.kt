/*
 * Exercises the card list tab against a seeded BackendServer: listing only the signed-in user's
 * cards, opening a card's detail and its error case, the detail's tag and memo links, re-sorting
 * through the sort sheet, and an unreadable-cards notification. The server starts once per class,
 * so any test that changes its tables restores them in a finally block. Each test signs in afresh
 * through signedInMain, and awaitText pumps the main looper until a predicate on the visible text
 * holds, returning the text either way so that assertions report what was shown.
 */
package com.welrerio.feature.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.preference.PreferenceManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import galdaria.GaldaRiaFragment
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import smartlock.SmartLockAction

/**
 * The Cards tab, from the launcher signed in: it lists the cards the backend holds for the user,
 * a tapped card opens its detail, and a picked sort reorders them. The unreadable cards that a
 * notification opens are listed from the backend too.
 */
// A tall screen, so that every card row of the list is laid out.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CardsTabJobTest {

    /**
     * Shared by all tests in the class; tests must leave the tables as they found them.
     */
    companion object {
        private lateinit var backend: BackendServer

        /**
         * Builds one card row: personId is "person-" plus the id, and groupKey is the last name's
         * first letter, so card("card-2", me, "Kato", …) gets personId "person-card-2" and
         * groupKey "K". The status defaults to AVAILABLE.
         */
        private fun card(id: String, userId: String, lastName: String, companyName: String, status: String = "AVAILABLE") = mutableMapOf<String, Any?>(
            "id" to id, "userId" to userId, "personId" to "person-$id", "lastName" to lastName, "firstName" to "Hanako",
            "companyName" to companyName, "entryStatus" to status, "isResigned" to false, "isEcardExchanged" to false,
            "groupKey" to lastName.take(1), "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z",
        )

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Must be seeded before the first screen starts, since the app's requests are read
            // back from this instance.
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // A second account whose card must not show up for the signed-in user.
            val other = backend.store.addAccount("jiro@example.com", "other-horse", "Jiro Sato").userId
            val cards = backend.store.table("bizCards")
            cards["card-1"] = card("card-1", me, "Suzuki", "Acme Trading")
            cards["card-2"] = card("card-2", me, "Kato", "Blue Harbor")
            // Owned by the other account; the list test asserts its company is absent.
            cards["card-3"] = card("card-3", other, "Ogawa", "Elsewhere Inc")
            cards["card-4"] = card("card-4", me, "Abe", "Cedar Works")
            // Newest exchange first, as the list comes unsorted: Acme Trading, Cedar Works, Blue Harbor.
            cards.getValue("card-1")["exchangeDate"] = "2026-01-12T09:00:00Z"
            // card-1 and card-4 get later exchange dates than the builder's default that card-2
            // keeps, so newest first gives card-1, card-4, card-2, the order that
            // aPickedSortReordersTheCards expects before sorting.
            cards.getValue("card-4")["exchangeDate"] = "2026-01-11T09:00:00Z"
            // Extra fields on card-1 only; the detail test expects each of them as visible text.
            cards.getValue("card-1").putAll(mapOf("departmentName" to "Sales", "title" to "Manager", "tel" to "03-1234-5678",
                "email" to "hanako@acme.example", "memo" to "Met at the trade fair"))
            // One tag owned by the signed-in user, with the nested owner, company and department
            // maps the tag row carries.
            backend.store.table("tags")["tag-1"] = mutableMapOf("id" to "tag-1", "name" to "Customer", "scope" to "REFERABLE",
                "shareType" to "PRIVATE", "parentId" to "", "hasChildren" to false, "owner" to mapOf(
                    "id" to me, "name" to "Taro Yamada", "email" to "taro@example.com", "subEmail" to "",
                    "company" to mapOf("id" to "company-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
                    "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false)))
            // Links tag-1 to card-1, keyed by card id and tag id, so card-1's detail shows the tag
            // name.
            backend.store.table("bizCardTags")["card-1/tag-1"] = mutableMapOf("bizCardId" to "card-1", "tagId" to "tag-1")
            // Two UNREADABLE cards for the notification test; companies() ignores their company
            // names, so the sort test's order checks don't see them.
            cards["card-5"] = card("card-5", me, "Mori", "Dune Print", "UNREADABLE")
            cards["card-6"] = card("card-6", me, "Ueda", "Elm Foods", "UNREADABLE")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Flattens the text of every TextView under a view, depth first, so a list row can be picked
     * by the company it shows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds on the screen's visible text, or 15 s pass. */
    private fun awaitText(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        // Wall-clock deadline; at timeout the text is returned anyway, and the caller's assertion
        // fails with it as the message.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            ShadowLooper.idleMainLooper()
            // Read after idling, so it reflects any UI updates that were just posted.
            val text = StartRunner.visibleText(activity)
            if (done(text) || System.currentTimeMillis() > end) return text
            Thread.sleep(20)
        }
    }

    /**
     * Starts from the launcher signed out, logs in with the seeded account, and follows the intent
     * sign-in starts to the main screen.
     */
    private fun signedInMain(): MainActivity {
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        return StartRunner.follow(StartRunner.awaitStarted(signIn)!!).last() as MainActivity
    }

    /**
     * Keeps only exact matches of the three companies of card-1, card-2 and card-4, in screen
     * order, so a sort can be checked by comparing lists.
     */
    private fun companies(text: List<String>) = text.filter { it in setOf("Acme Trading", "Blue Harbor", "Cedar Works") }

    @Test
    fun theCardsTabListsTheUsersCardsAndATappedCardOpensItsDetail() {
        val main = signedInMain()

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        // Waits until two of the user's cards are shown before the list is searched for rows.
        val shown = awaitText(main) { text -> text.any { "Acme Trading" in it } && text.any { "Blue Harbor" in it } }

        assertTrue(shown.toString(), shown.any { "Suzuki" in it } && shown.any { "Kato" in it })
        // The other account's card must be absent.
        assertFalse(shown.any { "Elsewhere Inc" in it })

        val list = (main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment).binding!!.recyclerView
        // single() requires exactly one laid-out row showing that company; the tall screen
        // configuration is what lays out every row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { row -> texts(row).any { "Acme Trading" in it } }
        row.performClick()
        // The intent the tap started, checked for its target and extra before it is followed.
        val detail = StartRunner.awaitStarted(main)!!

        assertEquals(TelvaViaDetailActivity::class.java.name, detail.component!!.className)
        // The tapped row passes its card id to the detail.
        assertEquals("card-1", detail.getStringExtra(TelvaViaDetailActivity.KEY_BIZ_CARD_ID))
        val screen = StartRunner.follow(detail).last() as TelvaViaDetailActivity
        // The email is among the fields the detail shows, so waiting for it waits for the detail's
        // load.
        val card = awaitText(screen) { "hanako@acme.example" in it }
        // Each field must equal one whole visible text, since `in` on the list tests equality, not
        // substring.
        for (field in listOf("Hanako Suzuki", "Acme Trading", "Sales", "Manager", "03-1234-5678", "hanako@acme.example",
                "Owner: Taro Yamada", "Customer", "Met at the trade fair")) {
            assertTrue("$field in $card", field in card)
        }
    }

    /** Opens the Cards tab of a newly signed-in main screen and taps the card of [company]: the detail it opens. */
    private fun openDetail(company: String, beforeTap: () -> Unit = {}): TelvaViaDetailActivity {
        // Each call signs in again and opens a new main screen.
        val main = signedInMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        awaitText(main) { text -> text.any { company in it } }
        val list = (main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment).binding!!.recyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { row -> texts(row).any { company in it } }
        // Runs after the row is found but before the tap, so a test can change the server between
        // the list load and the detail load.
        beforeTap()
        row.performClick()
        return StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as TelvaViaDetailActivity
    }

    @Test
    fun aCardGoneFromTheBackendOpensOnTheDetailsError() {
        // The row is kept so it can be put back; the shared server must hold card-2 for the other
        // tests.
        val cards = backend.store.table("bizCards")
        val gone = cards.getValue("card-2")
        try {
            // card-2 is removed only after the list has shown it, so the detail's own request
            // finds no card.
            val screen = openDetail("Blue Harbor") { cards.remove("card-2") }
            val shown = awaitText(screen) { "Error" in it }
            assertTrue(shown.toString(), "Error" in shown && "Blue Harbor" !in shown)
        } finally {
            // Restored even if an assertion fails, since the server outlives this test.
            cards["card-2"] = gone
        }
    }

    /** Taps the view [id] of Acme Trading's card detail once [shown] is on it: the screen that the tap opens. */
    private fun tapOnDetail(shown: String, id: Int): Activity {
        // Waiting for the given text ensures the detail has loaded before the view is tapped.
        val screen = openDetail("Acme Trading")
        awaitText(screen) { shown in it }
        screen.findViewById<View>(id).performClick()
        // The last activity reached by following the intent the tap started.
        return StartRunner.follow(StartRunner.awaitStarted(screen)!!).last()
    }

    @Test
    fun theTagsOfACardsDetailOpenItsTagList() {
        // card-1 carries the tag, so its tag text is shown and can be tapped.
        val tagList = tapOnDetail("Customer", R.id.tagsText)
        assertTrue(tagList is TelvaViaDetailTagListActivity)
        val shown = awaitText(tagList) { text -> text.any { "Customer" in it } }
        // The tag list shows the tag and the card holder's name.
        assertTrue(shown.toString(), "Customer" in shown && "Hanako Suzuki" in shown)
    }

    @Test
    fun theMemoOfACardsDetailOpensInTheMemoPreview() {
        // card-1's memo text is the view that is tapped.
        val preview = tapOnDetail("Met at the trade fair", R.id.memoText)
        assertTrue(preview is ZaltaNixPreviewActivity)
        val shown = awaitText(preview) { text -> "Met at the trade fair" in text }
        // The memo preview also shows the account's name, taken from the signed-in user.
        assertTrue(shown.toString(), shown.any { "Taro Yamada" in it })
    }

    @Test
    fun aPickedSortReordersTheCards() {
        val main = signedInMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        // Before any sort is picked, the list is expected newest exchange first: card-1, card-4,
        // card-2.
        assertEquals(listOf("Acme Trading", "Cedar Works", "Blue Harbor"), companies(awaitText(main) { companies(it).size == 3 }))

        val tab = main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment
        tab.binding!!.sortBox.performClick()
        // Lets the sort sheet be shown before it is looked up by its tag.
        ShadowLooper.idleMainLooper()
        val sheet = tab.childFragmentManager.findFragmentByTag(GaldaRiaFragment.TAG_TELVAVIA_SORT_SELECTOR) as DialogFragment
        val rows = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row of the sheet is a TextView, so its label can be read directly.
        val labels = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        // Two rows per key: exchange date, name, company name.
        assertEquals(listOf("Exchange date", "Exchange date", "Name", "Name", "Company name", "Company name"), labels)
        // The sixth row is company name, descending.
        rows.getChildAt(5).performClick()

        // Descending by company name reverses alphabetical order: card-4, card-2, card-1.
        val byCompany = listOf("Cedar Works", "Blue Harbor", "Acme Trading")
        assertEquals(byCompany, companies(awaitText(main) { companies(it) == byCompany }))
        // The re-sort is fetched from the server with the sort key in the query, not reordered
        // locally.
        assertTrue(backend.requests.any { it.path.endsWith("bizCards/search") && it.queryParam("sort") == "COMPANYNAME_AIUEO_DESC" })
    }

    @Test
    fun anUnreadableCardsNotificationListsThemAndATappedOneOpensForEntry() {
        val main = signedInMain()
        // Built with the main screen as context and the default shared preferences, so the intent
        // it produces can be followed like any other.
        val useCase = PushNotificationUseCase(IntentFactoryImpl(main), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(main))))
        // The payload's category and display action choose the unreadable-card list; the alert is
        // a JSON string holding the title and body.
        val payload = mapOf(
            "alert" to """{"title":"Welrerio","body":"2 cards could not be read"}""",
            "category" to "UNREADABLE",
            "action-display" to "UNREADABLE_LIST",
        )
        // createNotificationParam is a suspend function, so it runs in runBlocking before the
        // intent is built and followed.
        val route = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))
        // A notification's route begins at the dispatch screen, which forwards to the target.
        assertTrue(route.first() is DispatchActivity)
        // The route is expected to pass through the unreadable list exactly once.
        val unreadable = route.single { it is UnreadableBizCardsActivity }
        val shown = awaitText(unreadable) { text -> text.any { "Dune Print" in it } && text.any { "Elm Foods" in it } }
        assertTrue(shown.toString(), shown.any { "Dune Print" in it } && shown.any { "Elm Foods" in it })
        // An AVAILABLE card must not appear in the unreadable list.
        assertFalse(shown.any { "Acme Trading" in it })

        val list = unreadable.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { "Dune Print" in it.text }.performClick()
        val entry = StartRunner.awaitStarted(unreadable)!!
        assertEquals(TelvaViaDetailActivity::class.java.name, entry.component!!.className)
        // The tapped unreadable card opens the detail with its own id.
        assertEquals("card-5", entry.getStringExtra(TelvaViaDetailActivity.KEY_BIZ_CARD_ID))
    }
}
