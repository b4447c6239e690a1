/*
 * Tests the finance and performance screen, reached through the finance link of company detail's
 * information row. The backend is started once with no data, and each test adds its own companies
 * with ids not used by the other test. Before each test the default locale is set to Japan, and
 * the account is reused or created before signing in. openDetail waits for the information row,
 * openFinance clicks the finance link and builds the activity it started, and reportState switches
 * to the report page and reads the report fragment's load state. awaitThat drives the main looper
 * while polling, because the backend answers asynchronously.
 */
package com.welrerio.feature.companydetail

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.detail.AnalysisReportFragment
import app.detail.DetailState
import app.di4.AppComponent
import app.injection.FinanceInfoFragment
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import company.CompanyName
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
import org.robolectric.shadows.ShadowLooper

/**
 * Finance and performance, opened from the company detail's information row (its finance link) after signing in from
 * the start, with the company's figures and analysis report from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FinanceAndPerformanceJobTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Left empty here; each test writes the companies and finances it needs.
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Before
    fun signIn() {
        // Set before every test; resetLocale sets Locale.US afterwards instead of restoring
        // whatever default was there before.
        Locale.setDefault(Locale.JAPAN)
        // The backend outlives single tests, so the account is created only on the first sign-in
        // and found by email afterwards.
        val userId = (backend.store.accountByEmail("taro@example.com") ?: backend.store.addAccount("taro@example.com", "secret-1", "Taro")).userId
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    /**
     * Polls done for at most 5000 ms. Each round advances the main looper by 16 ms and sleeps 20
     * ms of real time so backend threads can reply. The final check is returned so callers can
     * assert on it; if done never holds, it returns false after about 5 s.
     */
    private fun awaitThat(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * True once every text in texts is visible, false if the wait runs out first.
     */
    private fun shows(activity: Activity, vararg texts: String) = awaitThat { StartRunner.visibleText(activity).containsAll(texts.toList()) }

    /** The company's figures as the API sends them (amounts as strings), with [name] and [address]. */
    private fun figures(name: String, address: String) = mapOf(
        "basic" to mapOf("companyName" to name, "address" to address, "phoneNumber" to "03-1234-5678", "numberOfEmployees" to 240),
        "organization" to mapOf("employeesAverageAge" to "41.5"),
        "finance" to mapOf(
            "numberOfConsolidatedSubsidiaries" to 3,
            "assetsIndependent" to mapOf("totalAssets" to "1250000000", "paidInCapital" to "300000000", "shareholdersEquity" to "800000000"),
            "fiscalIndependentAndLatest" to mapOf("fiscalTerm" to "2024/3", "sales" to "5400000000", "operatingProfit" to "420000000",
                "ordinaryProfit" to "410000000", "netIncome" to "260000000", "earningsPerShare" to "128.5"),
            "fiscalConsolidatedAndLatest" to mapOf("fiscalTerm" to "2024/3", "sales" to "7600000000", "operatingProfit" to "530000000",
                "ordinaryProfit" to "520000000", "netIncome" to "310000000"),
        ),
        "bank" to mapOf("bankNames" to listOf("Sakura Bank")),
        "stock" to emptyMap<String, Any>(),
        "audit" to emptyMap<String, Any>(),
        "supplement" to emptyMap<String, Any>(),
        "edinet" to emptyMap<String, Any>(),
    )

    /**
     * The company detail, opened with the router's intent, once its information row has loaded. The company tab's list
     * is kept at its top: focus (the host is not in touch mode) may scroll a lower row into view.
     */
    private fun openDetail(id: String, name: String): CompanyDetailActivity {
        // Uses the same router the app builds, so the test opens the detail screen with a real
        // intent.
        val intent = AppComponent.createRouter(app.generatedComponent() as AppComponent).companyDetailIntent(CompanyId(id), CompanyName(name))
        val detail = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        StartRunner.awaitStarted(detail)
        // The first CompanyInformationTabFragment's list is the one scrolled back to the top while
        // waiting.
        val list = detail.supportFragmentManager.fragments.filterIsInstance<CompanyInformationTabFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The scroll sits inside the condition, so it is repeated on every poll and the row is
        // checked again each time.
        assertTrue(awaitThat { list.scrollToPosition(0); detail.findViewById<View>(R.id.companyInfo)?.visibility == View.VISIBLE })
        return detail
    }

    /** From the start to the company detail, then its finance link, to the finance and performance screen. */
    private fun openFinance(id: String, name: String): FinanceAndPerformanceActivity {
        // Relies on the sign-in done in the @Before method.
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        return openFinance(openDetail(id, name))
    }

    private fun openFinance(detail: CompanyDetailActivity): FinanceAndPerformanceActivity {
        // A hidden link fails here, before the click, instead of at the check of the started
        // activity.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.financeReportLink).visibility)
        detail.findViewById<View>(R.id.financeReportLink).performClick()
        // The click only records the intent, so the test builds FinanceAndPerformanceActivity from
        // it.
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(FinanceAndPerformanceActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(FinanceAndPerformanceActivity::class.java, opened).setup().visible().get()
    }

    private fun reportState(screen: FinanceAndPerformanceActivity): DetailState? {
        // Page index 1 is the analysis report tab; it is selected before the fragment is looked
        // up.
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // A lambda, so each call searches the fragment list again; the fragment may appear only
        // after the page switch.
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<AnalysisReportFragment>().firstOrNull() }
        // The wait's result is not checked; if no tab or state shows within 5 s, the `!!` below
        // throws.
        awaitThat { tab()?.analysisReportLoadStateStore?.state?.value != null }
        return tab()!!.analysisReportLoadStateStore.state.value
    }

    /** Scrolls the finance tab's list down until the screen shows [texts]. */
    private fun scrollUntilShown(screen: FinanceAndPerformanceActivity, vararg texts: String) {
        // The list of the first FinanceInfoFragment is the one scrolled.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<FinanceInfoFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The failure message is taken before the wait starts, so it shows the text as it was
        // before scrolling. Each failed poll scrolls the list down 40 px.
        assertTrue(StartRunner.visibleText(screen).toString(),
            awaitThat { StartRunner.visibleText(screen).containsAll(texts.toList()).also { if (!it) list.scrollBy(0, 40) } })
    }

    @Test
    fun theFinanceTabShowsTheCompanysFiguresAndTheReportTabItsReport() {
        // company-21 has both the figures and a report, so both tabs have content.
        backend.store.table("companies")["company-21"] = mutableMapOf("id" to "company-21", "name" to "Kaede Foods",
            "financeAndPerformance" to figures("Kaede Foods Co., Ltd.", "Chiyoda, Tokyo"))
        backend.store.table("companyFinances")["company-21"] = mutableMapOf("analysisHtmlReport" to "<p>Steady growth</p>")
        val screen = openFinance("company-21", "Kaede Foods")

        // The tab titles and the basic information at the top show without scrolling.
        assertTrue(StartRunner.visibleText(screen).toString(),
            shows(screen, "Finance", "Analysis reports", "Basic information", "Kaede Foods Co., Ltd.", "Chiyoda, Tokyo"))
        // Further down, the finance section's asset row and its fiscal rows (earnings per share in the independent ones).
        scrollUntilShown(screen, "Total assets (million yen)", "1,250", "300", "800")
        // Independent figures, for example "5400000000" becomes "5,400"; earnings per share
        // "128.5" is shown as sent.
        scrollUntilShown(screen, "Fiscal year 2024/3", "5,400", "420", "410", "260", "Earnings per share", "128.5")
        // The consolidated figures, for example "7600000000" becomes "7,600".
        scrollUntilShown(screen, "7,600", "530", "520", "310")
        // The report state carries the report's HTML unchanged.
        assertEquals(DetailState.Success("<p>Steady growth</p>"), reportState(screen))
        // The screen's data must come from a GET of the company's finance.
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "companies/company-21/finance" })
    }

    /**
     * The information row's finance link shows for a company with figures or with a report and not for one with
     * neither; the screen it opens shows the empty text of the tab that has nothing.
     */
    @Test
    fun theFinanceLinkShowsForFiguresOrAReportAloneAndTheEmptyTabSaysSo() {
        // Three companies: company-22 has figures only, company-23 has a report only, and
        // company-24 has neither.
        val companies = backend.store.table("companies")
        companies["company-22"] = mutableMapOf("id" to "company-22", "name" to "Aoba Foods",
            "financeAndPerformance" to figures("Aoba Foods Co., Ltd.", "Sendai, Miyagi"))
        companies["company-23"] = mutableMapOf("id" to "company-23", "name" to "Kiri Works")
        backend.store.table("companyFinances")["company-23"] = mutableMapOf("analysisHtmlReport" to "<p>New entrant</p>")
        companies["company-24"] = mutableMapOf("id" to "company-24", "name" to "Nara Books")
        // The start flow runs once; the three detail screens are then opened directly, using the
        // overload that takes an open detail screen.
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)

        val figuresOnly = openFinance(openDetail("company-22", "Aoba Foods"))
        assertTrue(StartRunner.visibleText(figuresOnly).toString(), shows(figuresOnly, "Aoba Foods Co., Ltd.", "Sendai, Miyagi"))
        // With no report row, the report tab's state is Empty and it shows its empty text.
        assertEquals(DetailState.Empty, reportState(figuresOnly))
        assertTrue(shows(figuresOnly, app.getString(R.string.company_common_finance_and_performance_analysis_report_empty)))

        val reportOnly = openFinance(openDetail("company-23", "Kiri Works"))
        // A company with only a report opens on the report page, even before reportState selects
        // it.
        assertEquals(1, reportOnly.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(DetailState.Success("<p>New entrant</p>"), reportState(reportOnly))
        // Switching back to the finance page shows that page's empty text.
        reportOnly.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        assertTrue(StartRunner.visibleText(reportOnly).toString(), shows(reportOnly, app.getString(R.string.company_common_finance_and_performance_empty)))

        // With neither figures nor a report, the link is GONE, so openFinance is not called for
        // company-24.
        assertEquals(View.GONE, openDetail("company-24", "Nara Books").findViewById<View>(R.id.financeReportLink).visibility)
    }
}
