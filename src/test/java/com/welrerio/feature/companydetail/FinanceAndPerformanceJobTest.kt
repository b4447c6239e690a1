package com.welrerio.feature.companydetail

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.detail.AnalysisReportFragment
import app.detail.DetailState
import app.di4.AppComponent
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
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Before
    fun signIn() {
        Locale.setDefault(Locale.JAPAN)
        val userId = (backend.store.accountByEmail("taro@example.com") ?: backend.store.addAccount("taro@example.com", "secret-1", "Taro")).userId
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    private fun awaitThat(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return done()
    }

    private fun shows(activity: Activity, vararg texts: String) = awaitThat { StartRunner.visibleText(activity).containsAll(texts.toList()) }

    /** The company's figures as the API sends them (amounts as strings), with [name] and [address]. */
    private fun figures(name: String, address: String) = mapOf(
        "basic" to mapOf("companyName" to name, "address" to address, "phoneNumber" to "03-1234-5678", "numberOfEmployees" to 240),
        "organization" to mapOf("employeesAverageAge" to "41.5"),
        "finance" to mapOf("numberOfConsolidatedSubsidiaries" to 3),
        "bank" to mapOf("bankNames" to listOf("Sakura Bank")),
        "stock" to emptyMap<String, Any>(),
        "audit" to emptyMap<String, Any>(),
        "supplement" to emptyMap<String, Any>(),
        "edinet" to emptyMap<String, Any>(),
    )

    /** From the start to the company detail, then its finance link, to the finance and performance screen. */
    private fun openFinance(id: String, name: String): FinanceAndPerformanceActivity {
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val intent = AppComponent.createRouter(app.generatedComponent() as AppComponent).companyDetailIntent(CompanyId(id), CompanyName(name))
        val detail = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        StartRunner.awaitStarted(detail)
        assertTrue(awaitThat { detail.findViewById<View>(R.id.financeReportLink)?.visibility == View.VISIBLE })
        detail.findViewById<View>(R.id.financeReportLink).performClick()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(FinanceAndPerformanceActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(FinanceAndPerformanceActivity::class.java, opened).setup().visible().get()
    }

    private fun reportState(screen: FinanceAndPerformanceActivity): DetailState? {
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<AnalysisReportFragment>().firstOrNull() }
        awaitThat { tab()?.analysisReportLoadStateStore?.state?.value != null }
        return tab()!!.analysisReportLoadStateStore.state.value
    }

    @Test
    fun theFinanceTabShowsTheCompanysFiguresAndTheReportTabItsReport() {
        backend.store.table("companies")["company-21"] = mutableMapOf("id" to "company-21", "name" to "Kaede Foods",
            "financeAndPerformance" to figures("Kaede Foods Co., Ltd.", "Chiyoda, Tokyo"))
        backend.store.table("companyFinances")["company-21"] = mutableMapOf("analysisHtmlReport" to "<p>Steady growth</p>")
        val screen = openFinance("company-21", "Kaede Foods")

        assertTrue(StartRunner.visibleText(screen).toString(),
            shows(screen, "Finance", "Analysis reports", "Basic information", "Kaede Foods Co., Ltd.", "Chiyoda, Tokyo"))
        assertEquals(DetailState.Success("<p>Steady growth</p>"), reportState(screen))
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "companies/company-21/finance" })
    }
}
