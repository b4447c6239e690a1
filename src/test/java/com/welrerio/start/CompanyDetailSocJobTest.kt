package com.welrerio.start

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import app.companyinfo2.CompanyInfoViewState
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The SOC company detail from the signed-in start: simple search (Japanese locale) finds a company, "See more
 * companies" lists the company results, and a tapped company opens its SOC detail, loaded from the stand-in.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CompanyDetailSocJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            // Company information v2, which the company screens' router opens the SOC detail with.
            backend.store.table("companySettings")[me.userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
                .apply { put("companySetting", mapOf("availableVersions" to listOf("v1", "v2"), "financeAndPerformanceEnabled" to false)) }
            for ((n, name) in listOf(1 to "Sakura Trading", 2 to "Sakura Foods", 3 to "Sakura Motors", 4 to "Sakura Logistics")) {
                backend.store.table("companiesV2")["soc-$n"] = mutableMapOf("welrerioOrganizationCode" to "soc-$n", "companyId" to "C-$n",
                    "name" to name, "companyViewerLink" to "", "canFollow" to true, "isFollowing" to false)
                backend.store.table("companies")["C-$n"] = mutableMapOf("id" to "C-$n", "name" to name)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @Before
    fun catchCrashes() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
    }

    /** The SOC screens a test opened: their compositions are let go after it, so that no frame loop outlives it. */
    private val opened = mutableListOf<Activity>()

    private fun dispose(view: android.view.View) {
        if (view is androidx.compose.ui.platform.AbstractComposeView) view.disposeComposition()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) dispose(view.getChildAt(i))
    }

    @After
    fun english() {
        opened.forEach { dispose(it.window.decorView) }
        ShadowChoreographer.setPaused(false)
        Locale.setDefault(Locale.US)
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    /** Runs the main looper until [done] holds on the screen's visible text, or 8 s pass. */
    private fun awaitText(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val text = StartRunner.visibleText(activity)
            if (done(text) || System.currentTimeMillis() > end) return text
            Thread.sleep(20)
        }
    }

    private fun input(activity: Activity): SemanticsNode =
        StartRunner.composeNodes(activity).first { SemanticsActions.SetText in it.config }

    /** Taps the clickable node that shows [text]. */
    private fun tap(activity: Activity, text: String) {
        val node = StartRunner.composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /** From the start to the SOC company detail of "Sakura Foods", through simple search's company results. */
    private fun companyDetail(): CompanyDetailSocActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        Locale.setDefault(Locale.JAPAN)
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_search, 0)
        val search = StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as SimpleSearchActivity
        input(search).config[SemanticsActions.SetText].action!!(AnnotatedString("sakura"))
        ShadowLooper.idleMainLooper()
        input(search).config[SemanticsActions.OnImeAction].action!!()
        awaitText(search) { "See more companies" in it }
        tap(search, "See more companies")
        val results = StartRunner.follow(StartRunner.awaitStarted(search)!!).last()
        awaitText(results) { "Sakura Foods" in it }
        // The screen's loading content animates without end: frames come only as the tests move the clock on.
        ShadowChoreographer.setPaused(true)
        tap(results, "Sakura Foods")
        return (StartRunner.follow(StartRunner.awaitStarted(results)!!).last() as CompanyDetailSocActivity).also { opened += it }
    }

    @Test
    fun aCompanyFromTheSearchOpensItsDetail() {
        val detail = companyDetail()
        val shown = awaitText(detail) { "Sakura Foods" in it }
        assertTrue(shown.toString(), "Sakura Foods" in shown)
        assertTrue(backend.requests.any { it.path == "companiesV2/soc-2" })
    }

    /** The company's latest personnel change shows as a card whose info rows sit beside its circle. */
    @Test
    fun aPersonnelChangeCardShowsItsInfoBesideItsCircle() {
        backend.store.table("zalmeBex")["pc-2"] = mutableMapOf("companyId" to "C-2", "newsType" to "PERSONNEL_CHANGE_NEWS",
            "newsSourceType" to "EIGHT", "newsSourceInfo" to mapOf("id" to "pc-2", "title" to "Ken Mori became director",
                "publishedDate" to "2026-07-01T10:00:00+09:00", "updatedDate" to "2026-07-01T10:00:00+09:00",
                "oldTelvaVia" to mapOf("id" to "card-9", "companyName" to "Sakura Foods", "lastName" to "Mori", "firstName" to "Ken",
                    "departmentName" to "Research", "title" to "Manager"),
                "zalmeBexInfo" to mapOf("personnelChangeType" to "CHANGE_TITLE", "departmentName" to "Research", "title" to "Director")))
        val detail = companyDetail()
        val department = "Feed contact updates info department name"
        awaitText(detail) { department in it }
        val nodes = StartRunner.composeNodes(detail)
        fun node(text: String) = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        val circle = node("Feed contact updates new info header title").boundsInRoot
        assertTrue("$circle", node(department).boundsInRoot.left > circle.right)
    }

    /**
     * Not followed, the bar shows the follow icon (no label) between home and share; following, the "Common following"
     * pill, whose tap asks to confirm the unfollow in a dialog.
     */
    @Test
    fun theFollowIconFollowsTheCompanyAndTheConfirmedUnfollowLetsItGo() {
        val detail = companyDetail()
        awaitText(detail) { "Sakura Foods" in it }
        val follow = "${backend.store.accountByEmail("taro@example.com")!!.userId}/soc-2"
        val nodes = StartRunner.composeNodes(detail)
        val name = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Sakura Foods" } == true }
        val icon = nodes.first { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config &&
            it.boundsInRoot.bottom <= name.boundsInRoot.top }
        icon.config[SemanticsActions.OnClick].action!!()
        val following = awaitText(detail) { "Common following" in it }
        assertTrue(following.toString(), "Common following" in following && follow in backend.store.table("followedCompanies"))

        tap(detail, "Common following")
        fun walk(node: SemanticsNode, out: MutableList<SemanticsNode>) { out += node; node.children.forEach { walk(it, out) } }
        fun walk(v: android.view.View, out: MutableList<SemanticsNode>) {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode, out)
            if (v is android.view.ViewGroup) for (k in 0 until v.childCount) walk(v.getChildAt(k), out)
        }
        // The confirm dialog is a window of its own: its Compose content is read from the dialog's decor view.
        val end = System.currentTimeMillis() + 8000
        var unfollow: SemanticsNode? = null
        while (unfollow == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: continue
            StartRunner.measureCompose(dialog)
            val shown = mutableListOf<SemanticsNode>().also { walk(dialog, it) }
            unfollow = shown.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Unfollow" } == true }
        }
        generateSequence(unfollow!!) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val unfollowed = awaitText(detail) { "Common following" !in it && follow !in backend.store.table("followedCompanies") }
        assertTrue(unfollowed.toString(), "Common following" !in unfollowed && follow !in backend.store.table("followedCompanies"))
    }

    /**
     * A tapped trading-risk push names a company by its id: the launcher opens the company screens' router's intent over
     * main, from the main screen the signed-in start reached (its company settings synced, company information v2).
     */
    private fun tradingRiskTapped(companyId: String): List<Activity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        Locale.setDefault(Locale.JAPAN)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val synced = System.currentTimeMillis() + 8000
        while ("v2" !in prefs.getString("KEY_COMPANY_INFO_AVAILABLE_VERSION", "").orEmpty() && System.currentTimeMillis() < synced) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(prefs)))
        val payload = mapOf("alert" to """{"title":"Risk","body":"A trading risk was found"}""", "category" to "NOTIFICATION_FOUND_TRADING_RISK",
            "action-display" to "COMPANY_DETAIL", "action-disp-arg" to companyId)
        ShadowChoreographer.setPaused(true)
        return StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))
            .onEach { if (it is CompanyDetailSocActivity) opened += it }
    }

    @Test
    fun aCompanyOpenedByItsIdFromANotificationIsDrawnFromItsOrganizationCode() {
        val detail = tradingRiskTapped("C-3").first { it is CompanyDetailSocActivity }
        val shown = awaitText(detail) { "Sakura Motors" in it }
        assertTrue(shown.toString(), "Sakura Motors" in shown)
        assertTrue(backend.requests.any { it.path == "companies/C-3/soc" } && backend.requests.any { it.path == "companiesV2/soc-3" })
    }

    /**
     * A push for a company id the stand-in doesn't hold: `companies/{id}/soc` answers 404, and the SOC screen hands over
     * once to the older company detail and finishes, loading nothing else; that screen's own fetch ends in not found.
     */
    @Test
    fun anUnknownCompanyIdHandsOverOnceToTheCompanyDetailsNotFoundState() {
        val asked = backend.requests.size
        val soc = tradingRiskTapped("C-9").first { it is CompanyDetailSocActivity }
        // The store hears the answer once frames come (the clock moves on); past the screen's one-second start too.
        val started = mutableListOf<Intent>()
        var frames = 0
        val end = System.currentTimeMillis() + 8000
        while ((started.isEmpty() || frames < 100) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            generateSequence { shadowOf(soc).nextStartedActivity }.toCollection(started)
            frames++
            Thread.sleep(10)
        }
        val handOver = started.filter { it.component?.className == CompanyDetailActivity::class.java.name }
        assertTrue(started.toString(), handOver.size == 1 && soc.isFinishing)
        val detail = StartRunner.follow(handOver.single()).last() as CompanyDetailActivity
        val shown = System.currentTimeMillis() + 8000
        while (detail.companyFetchStateStore.state.value !== CompanyInfoViewState.NotFoundState && System.currentTimeMillis() < shown) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(detail.companyFetchStateStore.state.value === CompanyInfoViewState.NotFoundState)
        val paths = backend.requests.drop(asked).map { it.path }
        assertTrue(paths.toString(), "companies/C-9/soc" in paths && "companies/C-9" in paths && paths.none { it.startsWith("companiesV2") })
    }
}
