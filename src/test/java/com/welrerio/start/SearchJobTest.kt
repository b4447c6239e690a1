package com.welrerio.start

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity
import com.welrerio.feature.companydetailsoc.SocActivityArgs
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The search jobs from the signed-in start: the main screen's toolbar search opens simple search (the
 * Japanese-locale search), whose query finds the cards and companies the stand-in holds.
 */
// A tall screen, so that every row of the lists is laid out.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // A colleague of the same company, with cards of their own.
            val jiro = backend.store.addAccount("jiro@example.com", "other-horse", "Jiro Sato").userId
            val cards = backend.store.table("bizCards")
            for ((id, owner, name, company) in listOf(
                listOf("card-1", me, "Suzuki", "Acme Trading"), listOf("card-2", me, "Kato", "Acme Logistics"),
                listOf("card-3", me, "Ogawa", "Blue Harbor"), listOf("card-4", jiro, "Mori", "Acme Motors"), listOf("card-5", jiro, "Ueda", "Blue Harbor"),
            )) {
                cards[id] = mutableMapOf("id" to id, "userId" to owner, "personId" to "person-$id", "lastName" to name, "firstName" to "Hanako",
                    "companyName" to company, "entryStatus" to "AVAILABLE", "isResigned" to false, "isEcardExchanged" to false,
                    "groupKey" to name.take(1), "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z")
            }
            val users = backend.store.table("users")
            users[jiro] = mutableMapOf("id" to jiro, "name" to "Jiro Sato", "email" to "jiro@example.com",
                "udepartmentId" to "dep-1", "udepartmentName" to "Sales East")
            val companies = backend.store.table("companiesV2")
            for ((code, name) in listOf("S-1" to "Acme Trading", "S-2" to "Acme Logistics", "S-3" to "Acme Foods", "S-4" to "Acme Motors", "S-5" to "Blue Harbor")) {
                companies[code] = mutableMapOf("name" to name)
                // The same companies for the company search outside Japan (companies/search).
                backend.store.table("companies")["C${code.drop(1)}"] = mutableMapOf("id" to "C${code.drop(1)}", "name" to name)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @Before
    fun japanese() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        // What the app's background work throws fails the test here instead of ending the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
    }

    @After
    fun english() {
        Locale.setDefault(Locale.US)
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    private fun simpleSearch(): SimpleSearchActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // Simple search is the Japanese-locale search (elsewhere it hands over to the card search).
        Locale.setDefault(Locale.JAPAN)
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_search, 0)
        return StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as SimpleSearchActivity
    }

    /** Runs the main looper until [done] holds on the screen's visible text, or 5 s pass. */
    private fun awaitText(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // A frame's worth of time each turn, so animations and debounced work go on.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val text = StartRunner.visibleText(activity)
            if (done(text) || System.currentTimeMillis() > end) return text
            Thread.sleep(20)
        }
    }

    private fun input(activity: Activity): SemanticsNode =
        StartRunner.composeNodes(activity).first { SemanticsActions.SetText in it.config }

    /** Types [query] into the search field and presses the keyboard's search key. */
    private fun search(activity: Activity, query: String) {
        input(activity).config[SemanticsActions.SetText].action!!(AnnotatedString(query))
        ShadowLooper.idleMainLooper()
        input(activity).config[SemanticsActions.OnImeAction].action!!()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the clickable node that shows [text]. */
    private fun tap(activity: Activity, text: String) {
        val node = StartRunner.composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aQueryFindsCardsAndCompanies() {
        val search = simpleSearch()

        search(search, "acme")
        val shown = awaitText(search) { text -> text.any { "Suzuki" in it } && "Acme Trading" in text }
        // Three of the four matching companies, with the link to the rest; the user's matching cards.
        assertTrue(shown.toString(), listOf("Acme Foods", "Acme Logistics", "Acme Motors").all { it in shown })
        assertFalse(shown.toString(), "Blue Harbor" in shown)
        assertTrue(shown.toString(), "See more companies" in shown)
        assertTrue(shown.toString(), shown.any { "Kato" in it } && shown.none { "Ogawa" in it })
        assertTrue(backend.requests.any { it.path == "companiesV2/search" && it.queryParam("query") == "acme" })
    }

    /** Simple search's "See more companies" for "acme": the company results it opens. */
    private fun companyResults(): SimpleSearchCompanyResultListActivity {
        val search = simpleSearch()
        search(search, "acme")
        awaitText(search) { "See more companies" in it }
        tap(search, "See more companies")
        return StartRunner.follow(StartRunner.awaitStarted(search)!!).last() as SimpleSearchCompanyResultListActivity
    }

    @Test
    fun seeMoreCompaniesListsEveryMatchingCompanyAndATappedOneOpensItsDetail() {
        val results = companyResults()
        val acme = listOf("Acme Trading", "Acme Logistics", "Acme Foods", "Acme Motors")
        val shown = awaitText(results) { text -> acme.all { it in text } }
        assertTrue(shown.toString(), acme.all { it in shown } && "Blue Harbor" !in shown)

        tap(results, "Acme Motors")
        val detail = StartRunner.awaitStarted(results)!!
        assertEquals(CompanyDetailSocActivity::class.java.name, detail.component!!.className)
        assertEquals(WelrerioOrganizationCode("S-4"), detail.getParcelableExtra<SocActivityArgs.SocArgsWithSoc>("KEY_INITIALIZE_ARG")!!.soc)
    }

    /** The first list in [view]'s tree. */
    private fun list(view: View): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

    @Test
    fun outsideJapanTheCompanyResultsHandTheQueryToTheCompanySearch() {
        val japanese = companyResults()

        // The device's language leaves Japanese: the company results are created again and hand their query on
        // (created only: the screen it finishes would draw its loading spinner for ever).
        Locale.setDefault(Locale.US)
        val again = Robolectric.buildActivity(SimpleSearchCompanyResultListActivity::class.java, japanese.intent).create().get()
        assertTrue(again.isFinishing)
        val results = StartRunner.follow(shadowOf(again).nextStartedActivity).last()
        assertTrue(results.toString(), results is CompanySearchResultActivity)
        val acme = listOf("Acme Trading", "Acme Logistics", "Acme Foods", "Acme Motors")
        val shown = awaitText(results) { text -> acme.all { it in text } }
        assertTrue(shown.toString(), acme.all { it in shown } && "Blue Harbor" !in shown)
        assertTrue(backend.requests.any { it.path == "companies/search" && it.queryParam("query") == "acme" && it.queryParam("scopeType") == "ALL" })

        row(list(results.window.decorView)!!, "Acme Motors").performClick()
        val detail = StartRunner.awaitStarted(results)!!
        // Outside Japan company detail is the older screen (company info v2 needs a Japanese locale).
        assertEquals(CompanyDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(CompanyId("C-4"), detail.getSerializableExtra("key.company.id"))

        // A query nothing matches: the screen, opened as simple search opens it, lists no company.
        val query = android.content.Intent(japanese, SimpleSearchCompanyResultListActivity::class.java).putExtra("KEY_QUERY", "nowhere")
        val none = StartRunner.follow(shadowOf(Robolectric.buildActivity(SimpleSearchCompanyResultListActivity::class.java, query).create().get()).nextStartedActivity).last()
        assertTrue(none.toString(), none is CompanySearchResultActivity)
        // The list shows once the first page is in (while it loads, only the progress shows).
        val empty = awaitText(none) { list(none.window.decorView)!!.visibility == View.VISIBLE }
        assertTrue(backend.requests.any { it.path == "companies/search" && it.queryParam("query") == "nowhere" })
        assertTrue(empty.toString(), list(none.window.decorView)!!.visibility == View.VISIBLE && list(none.window.decorView)!!.childCount == 0)
    }

    @Test
    fun anEmptyQuerySearchesNothingAndShowsTheEmptyState() {
        val search = simpleSearch()
        val before = backend.requests.size
        search(search, "  ")
        val shown = awaitText(search) { text -> "No recently viewed items" in text }
        assertTrue(shown.toString(), "No recently viewed items" in shown)
        assertTrue(backend.requests.drop(before).none { it.path == "companiesV2/search" || it.path == "bizCards/search" })

        // A query's results give way to the same empty state once the field is cleared.
        search(search, "acme")
        awaitText(search) { "Acme Trading" in it }
        input(search).config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        val cleared = awaitText(search) { text -> "No recently viewed items" in text }
        assertTrue(cleared.toString(), "No recently viewed items" in cleared && "Acme Trading" !in cleared)
    }

    @Test
    fun theAllCardsTabFindsTheColleaguesCardsToo() {
        val search = simpleSearch()
        search(search, "acme")
        awaitText(search) { text -> text.any { "Suzuki" in it } }

        tap(search, "All cards")
        val shown = awaitText(search) { text -> text.any { "Mori" in it } }
        assertTrue(shown.toString(), shown.any { "Mori" in it } && shown.none { "Ueda" in it })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { text in it } }

    @Test
    fun advancedSearchNarrowsByConditionsAndOwner() {
        val search = simpleSearch()
        tap(search, "Advanced search")
        val form = StartRunner.follow(StartRunner.awaitStarted(search)!!).last() as AdvancedSearchActivity

        // The owner comes from the owner list: the colleague picked there.
        form.binding.ownerText.performClick()
        val picker = StartRunner.awaitStarted(form)!!
        val owners = StartRunner.follow(picker).last() as AdvancedSearchSelectOwnerActivity
        awaitText(owners) { "Jiro Sato" in it }
        row(owners.findViewById(R.id.recyclerView), "Jiro Sato").performClick()
        assertTrue(owners.isFinishing)
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, shadowOf(owners).resultIntent)
        assertEquals("Jiro Sato", form.binding.ownerText.text.toString())

        // A company that none of the owner's cards has: the empty result.
        form.binding.companyNameText.setText("Nowhere")
        form.binding.searchButton.performClick()
        val none = StartRunner.follow(StartRunner.awaitStarted(form)!!).last() as AdvancedSearchResultActivity
        assertTrue(awaitText(none) { "No cards match these conditions." in it }.contains("No cards match these conditions."))

        form.binding.companyNameText.setText("Acme")
        form.binding.searchButton.performClick()
        val results = StartRunner.follow(StartRunner.awaitStarted(form)!!).last() as AdvancedSearchResultActivity
        val shown = awaitText(results) { text -> text.any { "Mori" in it } }
        assertTrue(shown.toString(), shown.any { "Acme Motors" in it })
        // Neither the colleague's other company nor the user's own Acme cards.
        assertTrue(shown.toString(), shown.none { "Ueda" in it || "Suzuki" in it || "Kato" in it })
    }
}
