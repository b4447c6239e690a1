/*
 * Tests a company's news: the latest news row of company detail, the tabbed news screen its "more"
 * opens, and the pages a tapped item opens. One backend server is seeded for the class. company-9
 * has two company news and company-10 has no news. company-11 has two personnel changes and two
 * internal news, and company-12 has one personnel change whose source type appears in no other
 * row. companyDetail signs in and waits for a given text, and tapMore returns the intent of the
 * row's "more". textView and texts walk the view tree, so tests can find a row by its title and
 * read the texts it shows in order.
 */
package com.welrerio.feature.companynews

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.companynews.epoxy.CompanyLatestInternalNewsListFragment
import app.news.mapping.NewsCategory
import app.util7.DateFormats
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.google.android.material.tabs.TabLayout
import com.welrerio.start.StartRunner
import company.CompanyName
import quatavan.models.CompanyLatestPersonnelNewsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.OffsetDateTime
import java.util.Date

/**
 * A company's news: the company tab's latest news row of company detail (opened after signing in from the start
 * with the intent the company screens' router builds), against the backend stand-in's news, and the company's news
 * screen its "more" opens.
 */
// A tall screen, so that the company tab lays out all its rows.
@Config(qualifiers = "h3000dp")
@RunWith(RobolectricTestRunner::class)
class CompanyNewsJobTest {

    companion object {
        /**
         * Shared by all tests and set only in startBackend.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // companyDetail looks this account up by email with `!!`, so every test depends on it.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("companies")["company-9"] = mutableMapOf("id" to "company-9", "name" to "Hinoki Works")
            backend.store.table("companies")["company-10"] = mutableMapOf("id" to "company-10", "name" to "Quiet Mills")
            // news-2 is published later than news-1, so the detail row shows only news-2.
            news("news-1", "Hinoki opens a plant", "2026-05-01T10:00:00+09:00")
            news("news-2", "Hinoki names a president", "2026-06-01T10:00:00+09:00")
            backend.store.table("companies")["company-11"] = mutableMapOf("id" to "company-11", "name" to "Cedar Labs")
            // pc-1's date is later than pc-2's, which the personnel test's newest-first check
            // depends on.
            personnelChange("pc-1", "EIGHT", "Ken Mori became director", "2026-07-01T10:00:00+09:00", "CHANGE_TITLE", "Manager", "Director")
            personnelChange("pc-2", "DIAMOND", "Aya Ito became team lead", "2026-04-01T10:00:00+09:00", "CHANGE_TITLE", "Engineer", "Team lead")
            // in-2 is later than in-1, which the press releases test's newest-first check depends
            // on.
            internalNews("in-1", "Cedar Labs joined your contacts", "2026-03-01T10:00:00+09:00", "card-21")
            internalNews("in-2", "Cedar Labs updated its card", "2026-05-01T10:00:00+09:00", "card-22")
            backend.store.table("companies")["company-12"] = mutableMapOf("id" to "company-12", "name" to "Birch Print")
            // Unlike the other personnel rows, this one has only an id, a title and a published
            // date, and its newsSourceType appears in no other row; the update test relies on it.
            backend.store.table("zalmeBex")["pc-3"] = mutableMapOf("companyId" to "company-12", "newsType" to "PERSONNEL_CHANGE_NEWS",
                "newsSourceType" to "SOME_NEW_SOURCE", "newsSourceInfo" to mapOf("id" to "pc-3", "title" to "Birch names a buyer",
                    "publishedDate" to "2026-07-01T10:00:00+09:00"))
        }

        /**
         * Every row belongs to company-11 and uses one date for all four date fields. The old
         * title goes into oldTelvaVia and the new title into zalmeBexInfo, so a row can show both.
         */
        private fun personnelChange(id: String, source: String, title: String, date: String, type: String, oldTitle: String, newTitle: String) {
            backend.store.table("zalmeBex")[id] = mutableMapOf("companyId" to "company-11", "newsType" to "PERSONNEL_CHANGE_NEWS",
                "newsSourceType" to source, "newsSourceInfo" to mapOf("id" to id, "title" to title, "publishedDate" to date,
                    "updatedDate" to date, "announcedDate" to date, "releasedDate" to date,
                    "oldTelvaVia" to mapOf("id" to "card-$id", "companyName" to "Cedar Labs", "lastName" to "Mori", "firstName" to "Ken",
                        "departmentName" to "Research", "title" to oldTitle),
                    "zalmeBexInfo" to mapOf("personnelChangeType" to type, "companyName" to "Cedar Labs", "departmentName" to "Research",
                        "title" to newTitle)))
        }

        /**
         * Every row is a NEW_COMPANY_CONNECTION for company-11; its card's owner is shown as the
         * name followed by the department in brackets.
         */
        private fun internalNews(id: String, title: String, date: String, cardId: String) {
            backend.store.table("internalNews")[id] = mutableMapOf("companyId" to "company-11", "id" to id, "title" to title,
                "publishedDate" to date, "internalNewsType" to "NEW_COMPANY_CONNECTION",
                "telvaVia" to mapOf("id" to cardId, "companyId" to "company-11", "companyName" to "Cedar Labs", "lastName" to "Ono",
                    "firstName" to "Mai", "departmentName" to "Sales", "title" to "Manager", "countryCode" to "JAPAN",
                    "owner" to mapOf("id" to "user-2", "name" to "Jiro Kato", "departmentName" to "Planning")))
        }

        /**
         * All rows belong to company-9, with a body of "Body of " plus the title and a page URL
         * built from the id, which the tap test expects.
         */
        private fun news(id: String, title: String, publishedDate: String) {
            backend.store.table("companyNews")[id] = mutableMapOf("companyId" to "company-9", "id" to id, "title" to title,
                "body" to "Body of $title", "companyName" to "Hinoki Works", "publishedDate" to publishedDate,
                "ogpImageUrls" to listOf<String>(), "companyNewsUrl" to "https://hinoki.example/$id")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Signs in on every call, so each test starts from the start flow. It waits up to 15 s for
     * shown and then asserts it, so a timeout fails with the visible texts as its message.
     */
    private fun companyDetail(id: String, name: String, shown: String): CompanyDetailActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val component = ApplicationProvider.getApplicationContext<WelrerioApplication>().generatedComponent() as AppComponent
        val intent = AppComponent.createRouter(component).companyDetailIntent(CompanyId(id), CompanyName(name))
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        awaitThat { shown in StartRunner.visibleText(screen) }
        assertTrue(StartRunner.visibleText(screen).toString(), shown in StartRunner.visibleText(screen))
        return screen
    }

    /** Runs the main looper until [done] holds, or 15 s pass (the stand-in answers on other threads). */
    private fun awaitThat(done: () -> Boolean) {
        // A longer limit than a single looper pass; the loop ends as soon as done holds.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs the main looper's tasks that are already due, without moving its clock forward.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Taps the latest news row's "more" and returns the intent it starts. */
    private fun tapMore(screen: Activity): Intent {
        // The lookup starts from the news label's parent, so only the "more" inside the news row
        // is clicked.
        val newsRow = screen.findViewById<View>(R.id.relatedNewsLabel).parent as View
        newsRow.findViewById<View>(R.id.more).performClick()
        // The click only records the intent, which is returned for the caller to check or build.
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * Depth-first, in child order: returns the first TextView whose text starts with prefix, or
     * null if none does.
     */
    private fun textView(root: View, prefix: String): TextView? = when {
        root is TextView && root.text.startsWith(prefix) -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), prefix) }
        else -> null
    }

    @Test
    fun theCompanysNewsShowOnItsNewsScreenAndATappedOneOpensItsPage() {
        // The detail row shows only the newer of company-9's two news.
        val screen = companyDetail("company-9", "Hinoki Works", "Hinoki names a president")
        val text = StartRunner.visibleText(screen)
        assertTrue(text.toString(), text.containsAll(listOf("Latest news", "Hinoki names a president")))
        assertFalse(text.toString(), "Hinoki opens a plant" in text)

        val opened = tapMore(screen)
        assertEquals(QuataVanListActivity::class.java.name, opened.component!!.className)
        // When the company has news, the extra "TAB" selects the company news category.
        assertEquals(NewsCategory.COMPANY_NEWS, opened.getSerializableExtra("TAB"))
        val news = Robolectric.buildActivity(QuataVanListActivity::class.java, opened).setup().visible().get()
        val root = news.window.decorView
        // The news screen lists both news, matched by the start of their bodies.
        awaitThat { textView(root, "Body of Hinoki opens a plant") != null && textView(root, "Body of Hinoki names a president") != null }
        // The screen's title is the company name from the detail intent.
        assertEquals("Hinoki Works", news.title.toString())
        // The personnel tab beside it has loaded its (empty) page too.
        val personnel = news.supportFragmentManager.fragments.filterIsInstance<CompanyLatestPersonnelNewsFragment>().single()
        // company-9 has no personnel rows, yet that tab must still reach Success.
        awaitThat { personnel.binding.item is newsloading.LoadingState.Success<*> }
        assertTrue(personnel.binding.item.toString(), personnel.binding.item is newsloading.LoadingState.Success<*>)

        // Tapping news-1 must start an ACTION_VIEW intent for that news' companyNewsUrl.
        textView(root, "Body of Hinoki opens a plant")!!.performClick()
        val page = shadowOf(news).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://hinoki.example/news-1", page.dataString)
    }

    /** Company detail's latest news row's "more", on the news screen it opens. */
    private fun newsScreen(id: String, name: String, shown: String): QuataVanListActivity =
        Robolectric.buildActivity(QuataVanListActivity::class.java, tapMore(companyDetail(id, name, shown))).setup().visible().get()

    /** The texts of the shown text views under [root]. */
    private fun texts(root: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree, and blank texts are dropped.
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text.toString().takeIf { it.isNotBlank() })
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds the expected date text with the same relative formatter, so the test does not depend
     * on a fixed string for the current time.
     */
    private fun date(iso: String) = DateFormats.formatRelative(Date.from(OffsetDateTime.parse(iso).toInstant()))

    @Test
    fun thePersonnelTabListsThePersonnelChangesAndATappedOneOpensIt() {
        val news = newsScreen("company-11", "Cedar Labs", "See all news")
        val personnel = news.supportFragmentManager.fragments.filterIsInstance<CompanyLatestPersonnelNewsFragment>().single()
        // Waits for the older row, whose title is the last the test needs.
        awaitThat { textView(personnel.requireView(), "Aya Ito became team lead") != null }
        val shown = texts(personnel.requireView())
        // Each personnel row shows its title, its date, and the old and new titles.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ken Mori became director", date("2026-07-01T10:00:00+09:00"), "Manager",
            "Director", "Aya Ito became team lead", date("2026-04-01T10:00:00+09:00"), "Engineer", "Team lead")))
        // Newest first.
        assertTrue(shown.toString(), shown.indexOf("Ken Mori became director") < shown.indexOf("Aya Ito became team lead"))

        (textView(personnel.requireView(), "Ken Mori became director")!!.parent as View).performClick()
        // The row click only records the intent; the detail activity is built from it.
        val detail = Robolectric.buildActivity(ZalmeBexActivity::class.java, shadowOf(news).nextStartedActivity).setup().visible().get()
        val text = StartRunner.visibleText(detail)
        assertTrue(text.toString(), text.containsAll(listOf("Ken Mori became director", "Manager", "Director")))
    }

    @Test
    fun thePressReleasesTabListsTheInternalNewsAndATappedOneOpensIt() {
        val news = newsScreen("company-11", "Cedar Labs", "See all news")
        (news.findViewById<TabLayout>(R.id.tab_layout)).getTabAt(NewsCategory.PRESS_RELEASE.ordinal)!!.view.performClick()
        // The tab is chosen by NewsCategory.PRESS_RELEASE's ordinal, so tab order must match the
        // enum order.
        val internal = news.supportFragmentManager.fragments.filterIsInstance<CompanyLatestInternalNewsListFragment>().single()
        awaitThat { textView(internal.requireView(), "Cedar Labs joined your contacts") != null }
        val shown = texts(internal.requireView())
        // Each internal news row shows its title and date, and the card owner's name with the
        // department in brackets.
        assertTrue(shown.toString(), shown.containsAll(listOf("Cedar Labs updated its card", date("2026-05-01T10:00:00+09:00"),
            "Cedar Labs joined your contacts", date("2026-03-01T10:00:00+09:00"), "Jiro Kato [Planning]")))
        // Newest first.
        assertTrue(shown.toString(), shown.indexOf("Cedar Labs updated its card") < shown.indexOf("Cedar Labs joined your contacts"))

        (textView(internal.requireView(), "Cedar Labs updated its card")!!.parent as View).performClick()
        val opened = shadowOf(news).nextStartedActivity
        // A tapped internal news opens ColleagueUpdatesActivity, whose screen shows the news
        // title.
        assertEquals(ColleagueUpdatesActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(ColleagueUpdatesActivity::class.java, opened).setup().visible().get()
        assertTrue(StartRunner.visibleText(detail).toString(), "Cedar Labs updated its card" in StartRunner.visibleText(detail))
    }

    @Test
    fun aPersonnelNewsOfASourceThisVersionDoesNotKnowShowsItsTitleAndAsksForAnUpdate() {
        // company-12 has only the personnel news with the unrecognised source.
        val news = newsScreen("company-12", "Birch Print", "See all news")
        val personnel = news.supportFragmentManager.fragments.filterIsInstance<CompanyLatestPersonnelNewsFragment>().single()
        awaitThat { textView(personnel.requireView(), "Birch names a buyer") != null }
        val row = textView(personnel.requireView(), "Birch names a buyer")!!.parent as View
        // The row shows exactly two texts, the date first and then the title, with no old or new
        // title.
        assertEquals(listOf(date("2026-07-01T10:00:00+09:00"), "Birch names a buyer"), texts(row))

        row.performClick()
        // The click opens the URL from the version-up string resource instead of the news itself.
        assertEquals(news.getString(R.string.versionup_info_google_play_url), shadowOf(news).nextStartedActivity.dataString)
    }

    @Test
    fun aCompanyWithoutNewsShowsTheEmptyRow() {
        // company-10 has no rows in any news table, so the row shows its empty text.
        val screen = companyDetail("company-10", "Quiet Mills", "No news yet")
        assertTrue(StartRunner.visibleText(screen).toString(), "No news yet" in StartRunner.visibleText(screen))
        // With no news at all, "more" opens the first tab.
        assertEquals(NewsCategory.PERSONNEL, tapMore(screen).getSerializableExtra("TAB"))
    }
}
