/*
 * Opens TelleVanActivity from an intent carrying KEY_SOC and KEY_COMPANY_NAME extras after a token
 * sign-in. It checks that the Compose screen shows the company and its executives from the
 * BackendServer. Its ConfirmInformationViewModel is read directly to count the executives.
 * Clicking the See all executives node must start MiriVelListActivity with the same organization
 * code. The test sets the Japanese default locale, and an After hook puts US back.
 */
package com.welrerio.feature.companydetail

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.model2.CompanyName
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import companydetails.flux.ConfirmInformationViewModel
import confirminfo.ExecutiveState
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SOC company information screen, opened after signing in from the start with the intent the SOC company
 * detail's information row builds (NavigationHandler kind 0), against the backend stand-in's company and executives.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyInformationSocJobTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Nothing is seeded here; the test adds its own account, company and executives.
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    /** Its loading content animates without end, so the main looper is run for bounded time slices. */
    private fun awaitThat(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            // Sends pending snapshot changes so Compose sees state writes before the looper runs.
            Snapshot.sendApplyNotifications()
            // Advances the main looper by about one frame of time instead of idling it fully.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // Returns the final check so the caller can assert on it.
        return done()
    }

    @Test
    fun theInformationShowsTheCompanyAndItsExecutivesAndSeeAllOpensThem() {
        Locale.setDefault(Locale.JAPAN)
        // Reuses the account if an earlier test in the same run created it, and adds it otherwise.
        val userId = (backend.store.accountByEmail("taro@example.com") ?: backend.store.addAccount("taro@example.com", "secret-1", "Taro")).userId
        StartRunner.signedIn(backend.store.issueToken(userId))
        // The company and both executives are keyed by the same organization code that the intent
        // carries.
        backend.store.table("companiesV2")["soc-31"] = mutableMapOf("welrerioOrganizationCode" to "soc-31", "name" to "Sakura Trading",
            "companyViewerLink" to "", "canFollow" to true, "isFollowing" to false)
        for ((id, name) in listOf("e31" to "Ichiro Tanaka", "e32" to "Yoko Kimura")) {
            backend.store.table("companyExecutives")[id] = mutableMapOf(
                "welrerioOrganizationCode" to "soc-31", "fullName" to name, "titles" to listOf("Director"),
                "updateDateTime" to "2026-04-01T00:00:00+09:00", "personId" to "p-$id",
            )
        }
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        // The intent the SOC company detail's information row starts.
        val intent = Intent(app, TelleVanActivity::class.java)
            .putExtra("KEY_SOC", WelrerioOrganizationCode("soc-31"))
            .putExtra("KEY_COMPANY_NAME", CompanyName("Sakura Trading"))
        // setup() creates, starts and resumes the screen.
        val screen = Robolectric.buildActivity(TelleVanActivity::class.java, intent).setup().get()
        // ViewModelProvider on the activity returns the activity's own
        // ConfirmInformationViewModel, so its uiState is the screen's state.
        val store = ViewModelProvider(screen)[ConfirmInformationViewModel::class.java]

        // The failure message carries the UI state, so a timeout shows what had loaded.
        assertTrue(store.uiState.value.toString(),
            awaitThat { StartRunner.visibleText(screen).containsAll(listOf("Sakura Trading", "Ichiro Tanaka", "Yoko Kimura", "See all executives")) })
        assertEquals(2, (store.uiState.value.executives as ExecutiveState.Loaded).items.size)

        val seeAll = StartRunner.composeNodes(screen).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "See all executives" } == true
        }
        // This node carries the click itself, so its OnClick action is invoked directly.
        seeAll.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(MiriVelListActivity::class.java.name, opened.component!!.className)
        // The executives list receives the same organization code under KEY_SOC.
        assertEquals(WelrerioOrganizationCode("soc-31"), opened.getParcelableExtra<WelrerioOrganizationCode>("KEY_SOC"))
    }
}
