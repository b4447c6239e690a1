/*
 * Opens the company insight screens end to end after a token sign-in: the executives list, one
 * company's analysis report, and the reports list with its error retry and paging. Each test fills
 * BackendServer tables, follows the start intent to MainActivity, and builds the screen with
 * Robolectric. It then polls the main looper until the screen's store reaches the expected state.
 * Tables persist across tests in the class, so the paging test clears the finance table, and a
 * failing path is removed in a finally block.
 */
package com.welrerio.feature.companydetail

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.mirivel.MiriVelState
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import feature.mitetra.reportlist.ReportListState
import financial.analysis.nav.MiteTraIntentFactory
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import company.CompanyName
import companydetail.dalnolor.flux.ContactViewModel
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import report.state.ReportState

/**
 * A company's executives, its analysis report and the reports list, each opened after signing in from the start with the intent the app
 * builds for it, through the object graph's injectors, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyInsightJobTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var userId: String
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Runs before every test: it reuses or adds the account, signs in with a token, and stores
     * company-7. The BackendServer lives for the whole class, so tables filled by earlier tests
     * remain.
     */
    @Before
    fun setUp() {
        userId = (backend.store.accountByEmail("taro@example.com") ?: backend.store.addAccount("taro@example.com", "secret-1", "Taro")).userId
        StartRunner.signedIn(backend.store.issueToken(userId))
        backend.store.table("companies")["company-7"] = mutableMapOf("id" to "company-7", "name" to "Sakura Trading")
    }

    /**
     * Each test sets the Japanese locale; this puts US back afterwards.
     */
    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    /**
     * Follows the start intent's activities and expects MainActivity at the end, which every test
     * needs before opening its screen.
     */
    private fun start(): MainActivity = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity

    private fun awaitThat(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the main looper 16 ms per step and stops after five seconds without
            // failing.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Waits for every text and then checks once more, so a timeout turns into a false result that
     * the caller asserts.
     */
    private fun shows(activity: Activity, vararg texts: String): Boolean {
        awaitThat { StartRunner.visibleText(activity).containsAll(texts.toList()) }
        return StartRunner.visibleText(activity).containsAll(texts.toList())
    }

    @Test
    fun executivesListTheCompanysExecutives() {
        Locale.setDefault(Locale.JAPAN)
        backend.store.table("companiesV2")["soc-7"] = mutableMapOf("welrerioOrganizationCode" to "soc-7", "name" to "Sakura Trading")
        for ((id, name) in listOf("e1" to "Ichiro Tanaka", "e2" to "Yoko Kimura")) {
            backend.store.table("companyExecutives")[id] = mutableMapOf(
                "welrerioOrganizationCode" to "soc-7", "fullName" to name, "titles" to listOf("Director"),
                "updateDateTime" to "2026-04-01T00:00:00+09:00", "personId" to "p-$id",
            )
        }
        start()
        // The extras the company information screen's executives row puts in its intent.
        val intent = Intent(app, MiriVelListActivity::class.java)
            .putExtra("KEY_SOC", WelrerioOrganizationCode("soc-7"))
            .putExtra("KEY_COMPANY_NAME", CompanyName("Sakura Trading"))
        val screen = Robolectric.buildActivity(MiriVelListActivity::class.java, intent).setup().get()

        // Reads the screen's own ContactViewModel to count the executives it loaded.
        val store = ViewModelProvider(screen)[ContactViewModel::class.java]
        assertTrue(StartRunner.visibleText(screen).toString(), shows(screen, "Executives", "Sakura Trading", "Ichiro Tanaka", "Yoko Kimura"))
        assertEquals(2, (store.uiState.value as MiriVelState.Success).miriVelList.items.size)
        // The first executives request asks for page 1.
        assertTrue(backend.requests.any { it.path == "companies/soc-7/executives" && it.queryParam("page") == "1" })
    }

    @Test
    fun aReportNotificationsCompanyReportIsFetched() {
        Locale.setDefault(Locale.JAPAN)
        backend.store.table("companyFinances")["company-7"] = mutableMapOf("analysisHtmlReport" to "<p>Steady growth</p>")
        // The active network is given the internet capability before the report screen opens, so
        // the connectivity the app reads reports internet access.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        start()
        // The intent the notification list opens for a report on one company.
        val intent = MiteTraReportActivity.createIntent(app, CompanyId("company-7"), CompanyName("Sakura Trading"), Date())
        val report = Robolectric.buildActivity(MiteTraReportActivity::class.java, intent).setup().get()
        awaitThat { report.store.state.value is ReportState.Show }
        // Show carries the stored analysisHtmlReport unchanged.
        assertEquals(ReportState.Show("<p>Steady growth</p>"), report.store.state.value)
    }

    @Test
    fun reportsOnSeveralCompaniesAreListed() {
        Locale.setDefault(Locale.JAPAN)
        backend.store.table("companies")["company-8"] = mutableMapOf("id" to "company-8", "name" to "Aoba Foods")
        // Company-7 was last updated on day 7 and company-8 on day 8.
        for ((id, day) in listOf("company-7" to 7, "company-8" to 8)) {
            backend.store.table("companyFinances")[id] =
                mutableMapOf("analysisHtmlReport" to "<p>$id</p>", "lastUpdatedDateTime" to "2026-12-0${day}T09:00:00+09:00")
        }
        start()
        // The intent the notification list opens for reports on several companies.
        val screen = Robolectric.buildActivity(MiteTraListActivity::class.java, MiteTraIntentFactory(app).createIntent(null)).setup().get()
        awaitThat { screen.store.viewState.value is ReportListState.ContentShown }
        val shown = (screen.store.viewState.value as ReportListState.ContentShown).items
            .filterIsInstance<ReportListState.ContentShown.ListItem.Report>().map { it.companyName }
        // Only report items are kept, and the expected order puts company-8 before company-7.
        assertEquals(listOf("Aoba Foods", "Sakura Trading"), shown)
    }

    /** A first page that failed shows the error screen, whose Retry loads the reports list again. */
    @Test
    fun theReportsListErrorRetryLoadsTheListAgain() {
        Locale.setDefault(Locale.JAPAN)
        backend.store.table("companyFinances")["company-7"] =
            mutableMapOf("analysisHtmlReport" to "<p>company-7</p>", "lastUpdatedDateTime" to "2026-12-07T09:00:00+09:00")
        start()
        // The reports path answers 500 until the entry is removed, so the first page fails.
        backend.failing["companies/miteTraReports"] = 500
        try {
            val screen = Robolectric.buildActivity(MiteTraListActivity::class.java, MiteTraIntentFactory(app).createIntent(null)).setup().get()
            awaitThat { screen.store.viewState.value is ReportListState.UnknownError }
            assertEquals(ReportListState.UnknownError, screen.store.viewState.value)
            assertTrue(StartRunner.visibleText(screen).toString(), shows(screen, "Retry"))

            // The failure is cleared before Retry so the second load succeeds.
            backend.failing.remove("companies/miteTraReports")
            val retry = StartRunner.composeNodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Retry" } == true }
            // The click may sit on the Retry text node or an ancestor, so parents are walked up to
            // the first node with OnClick.
            generateSequence(retry) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            awaitThat { screen.store.viewState.value is ReportListState.ContentShown }
            val shown = (screen.store.viewState.value as ReportListState.ContentShown).items
                .filterIsInstance<ReportListState.ContentShown.ListItem.Report>().map { it.companyName }
            assertTrue(shown.toString(), "Sakura Trading" in shown)
        } finally {
            // Cleared again in finally so a failing assertion does not leave the path failing for
            // later tests.
            backend.failing.remove("companies/miteTraReports")
        }
    }

    /** Reports beyond the first page are asked for once the end of the list is shown. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun theReportsListAsksForTheNextPageAtItsEnd() {
        Locale.setDefault(Locale.JAPAN)
        // Twenty-one companies, company-10 through company-30.
        val ids = (10..30).map { "company-$it" }
        // Clearing the table first keeps reports from earlier tests out of the count.
        backend.store.table("companyFinances").clear()
        for (id in ids) {
            backend.store.table("companies")[id] = mutableMapOf("id" to id, "name" to "Name $id")
            backend.store.table("companyFinances")[id] = mutableMapOf("analysisHtmlReport" to "<p>$id</p>", "lastUpdatedDateTime" to "2026-11-01T09:00:00+09:00")
        }
        try {
            start()
            // visible() attaches the window so Compose can lay out the list.
            val screen = Robolectric.buildActivity(MiteTraListActivity::class.java, MiteTraIntentFactory(app).createIntent(null)).setup().visible().get()
            val shown = { (screen.store.viewState.value as? ReportListState.ContentShown)?.items.orEmpty()
                .filterIsInstance<ReportListState.ContentShown.ListItem.Report>().size }
            // Each poll measures the Compose content so the list lays out newly loaded items and
            // reaches its end, which asks for the next page.
            awaitThat { StartRunner.measureCompose(screen.window.decorView); shown() == ids.size }
            assertEquals(ids.size, shown())
            // The page 2 request shows that the first page held fewer than all 21 reports.
            assertTrue(backend.requests.any { it.path == "companies/miteTraReports" && it.queryParam("page") == "2" })
        } finally {
            // Only the finance entries are removed; the companies stay in the store.
            ids.forEach { backend.store.table("companyFinances").remove(it) }
        }
    }
}
