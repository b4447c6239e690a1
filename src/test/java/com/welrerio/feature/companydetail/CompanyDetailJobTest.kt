/*
 * Runs CompanyDetailActivity end to end under Robolectric: each test signs in, builds the screen
 * from the router's companyDetailIntent, and checks what it shows and what it asks the
 * BackendServer for. The server starts once for the class, and its store keeps every company,
 * account and failing path the tests add, so each test uses its own company id. Screens fill in
 * asynchronously, so tests run the main looper through awaitThat or StartRunner.awaitStarted
 * before asserting. Follow-on screens are reached by clicking and then building the intent that
 * click started.
 */
package com.welrerio.feature.companydetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.constant.VisibilityStatus
import com.welrerio.domain.entity.CompanyId
import company.CompanyName
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.start.StartRunner
import smartlock.SmartLockAction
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
import app.companyinfo2.CompanyInfoViewState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

/**
 * Company detail, opened after signing in from the start with the intent the company screens' router builds, through
 * the object graph's injectors, against the backend stand-in's company.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailJobTest {

    companion object {
        /**
         * Shared by all tests in the class; started before the first test and stopped after the
         * last.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // The account every test signs in with; later tests look it up again by email to issue
            // a token.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("companies")["company-7"] =
                mutableMapOf("id" to "company-7", "name" to "Sakura Trading", "location" to "Tokyo", "canFollow" to true)
            // This one card tied to company-7 is what makes its tab read Business cards (1) and
            // bizCardsCount equal 1.
            backend.store.table("bizCards")["card-1"] = mutableMapOf("id" to "card-1", "companyId" to "company-7", "entryStatus" to "AVAILABLE")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * The company's rows show once its fetch answers and its list is laid out, so the main looper is run until [done]
     * holds, for at most 30 seconds.
     */
    private fun awaitThat(done: () -> Boolean) {
        // awaitThat returns nothing on timeout, so a condition that never holds surfaces only in
        // the assertions that follow.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun companyDetailShowsTheStoredCompanyWithItsTabs() {
        // This test signs in through the sign-in screen's own action; the other tests skip that by
        // calling StartRunner.signedIn with a token issued from the store.
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        // Following the activities started after sign-in must end on MainActivity before the
        // company screen is opened.
        assertTrue(StartRunner.follow(StartRunner.awaitStarted(signIn)!!).last() is MainActivity)
        val component = app.generatedComponent() as AppComponent

        // The router comes from the app's generated component, so the intent is the one the app
        // itself builds.
        val intent = AppComponent.createRouter(component)
            .companyDetailIntent(CompanyId("company-7"), CompanyName("Sakura Trading"))
        assertEquals(CompanyDetailActivity::class.java.name, intent.component!!.className)
        // Driving create, start, postCreate and resume by hand brings the screen to resumed, and
        // awaitStarted then lets its loads settle.
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).create().start().postCreate(null).resume().get()
        StartRunner.awaitStarted(screen)

        // The fetch store must hold LoadedState by now; a cast failure here means the company
        // fetch had not answered.
        val loaded = screen.companyFetchStateStore.state.value as CompanyInfoViewState.LoadedState
        assertEquals("Sakura Trading", loaded.headerProperty.title)
        val text = StartRunner.visibleText(screen)
        assertTrue(text.toString(), text.containsAll(listOf("Company", "Business cards (1)")))
        assertEquals(1, screen.telvaViaTabStateStore.state.value!!.bizCardsCount)
        // Opening the screen fetches the company with a GET and reports the view with a POST to
        // its viewed path.
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "companies/company-7" })
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "companies/company-7/viewed" })
    }

    @Test
    fun theInformationRowShowsTheCompanyAndOpensItsInformation() {
        // A token issued by the store signs the app in without going through the sign-in screen.
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        backend.store.table("companies")["company-8"] = mutableMapOf("id" to "company-8", "name" to "Kaede Foods",
            "location" to "Chiyoda, Tokyo", "url" to "https://kaede.example", "email" to "info@kaede.example")
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val component = app.generatedComponent() as AppComponent
        val intent = AppComponent.createRouter(component).companyDetailIntent(CompanyId("company-8"), CompanyName("Kaede Foods"))
        // setup().visible() attaches the window, so the tab's RecyclerView lays out rows whose
        // views can then be found.
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        // The row is the information tab's first; filled in after the sections below it, it can be left scrolled out
        // of view above them, so the tab is scrolled back to its top as a user would.
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<CompanyInformationTabFragment>().singleOrNull()?.view as RecyclerView? }
        // tab() stays null until the information tab fragment is added and has a view, so this
        // wait covers both the fetch and the fragment.
        awaitThat { screen.companyFetchStateStore.state.value is CompanyInfoViewState.LoadedState && tab() != null }
        tab()!!.scrollToPosition(0)
        // locationText only gets text once the row is bound after the scroll.
        awaitThat { !screen.findViewById<TextView>(R.id.locationText)?.text.isNullOrEmpty() }

        assertEquals("Chiyoda, Tokyo", screen.findViewById<TextView>(R.id.locationText).text.toString())
        assertEquals("https://kaede.example", screen.findViewById<TextView>(R.id.urlText).text.toString())
        screen.findViewById<View>(R.id.more).performClick()
        // Robolectric records the started intent without launching it, so nextStartedActivity
        // hands it over to be built by hand.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CompanyInformationActivity::class.java.name, opened.component!!.className)

        val information = Robolectric.buildActivity(CompanyInformationActivity::class.java, opened).setup().get()
        val text = StartRunner.visibleText(information)
        assertTrue(text.toString(), text.containsAll(listOf("https://kaede.example", "info@kaede.example")))
    }

    /**
     * A company's risk assessment label opens the assessment: its status with the link to its page, the remarks, the
     * date and the evaluator, whose name opens the user's detail. An assessment with a blank link shows no link, and
     * one whose evaluator left says so.
     */
    @Test
    fun theRiskAssessmentLabelOpensTheAssessmentAndItsEvaluator() {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // Holds every field an assessment shows; evaluateUser names who evaluated it.
        val assessment = mapOf("evaluationStatus" to "TRADABLE", "evaluationStatusText" to "Tradable",
            "evaluationStatusUrl" to "https://risk.example/9", "sharedRemarks" to "Checked by the credit desk",
            "evaluateDateTime" to "2026-03-05T18:00:00+09:00", "isAutoEvaluated" to false,
            "evaluateUser" to mapOf("userId" to "user-3", "userName" to "Hanako Sato", "udepartmentName" to "Legal"))
        val companies = backend.store.table("companies")
        companies["company-9"] = mutableMapOf("id" to "company-9", "name" to "Momiji Steel", "riskAssessmentInfo" to assessment)
        // Map minus drops evaluateUser and plus replaces the link with a single space, giving a
        // second company whose evaluator is gone and whose link is blank.
        companies["company-10"] = mutableMapOf("id" to "company-10", "name" to "Kusu Paper",
            "riskAssessmentInfo" to assessment - "evaluateUser" + ("evaluationStatusUrl" to " "))
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        // Opens the company detail, clicks the risk assessment label, and builds the assessment
        // screen from the intent that click started.
        fun open(id: String, name: String): RiskAssessmentDetailActivity {
            val intent = AppComponent.createRouter(app.generatedComponent() as AppComponent).companyDetailIntent(CompanyId(id), CompanyName(name))
            val detail = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
            StartRunner.awaitStarted(detail)
            detail.findViewById<View>(R.id.riskAssessmentContainer).performClick()
            val opened = shadowOf(detail).nextStartedActivity
            return Robolectric.buildActivity(RiskAssessmentDetailActivity::class.java, opened).setup().visible().get()
        }

        val screen = open("company-9", "Momiji Steel")
        val text = StartRunner.visibleText(screen)
        // The status text is followed directly by the link label, and the evaluator shows as a
        // name followed by the department in parentheses.
        assertTrue(text.toString(), text.containsAll(listOf("Risk assessment", "Tradable(Open the assessment)",
            "Checked by the credit desk", "Evaluated on 2026/03/05", "Evaluated by", "Hanako Sato (Legal)")))
        // Finds the name by its text node. The click may sit on an ancestor, so parents are walked
        // up to the first node with an OnClick action, which is then invoked.
        val name = StartRunner.composeNodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Hanako Sato (Legal)" } == true }
        generateSequence(name) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertEquals(UserDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val left = StartRunner.visibleText(open("company-10", "Kusu Paper"))
        // Without an evaluator the screen shows Deleted user, and with a blank link the status has
        // no link label after it.
        assertTrue(left.toString(), left.containsAll(listOf("Tradable", "Deleted user")) && "Tradable(Open the assessment)" !in left)
    }

    /**
     * The company tab's latest contacts, colleagues and latest news show what they loaded and no error message; a
     * section whose call the server refuses shows the API error message in place of its content.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun eachSectionShowsItsContentOrItsOwnError() {
        // This test runs on a 3000dp-tall screen, set by the Config qualifier, so the sections
        // lower in the company tab fall within view and are laid out.
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        backend.store.table("companies")["company-11"] = mutableMapOf("id" to "company-11", "name" to "Harbor Freight Co", "location" to "Kobe")
        // This familiar user feeds the colleagues section; failing the ownerRanking path later
        // removes the name from the screen.
        backend.store.table("companyFamiliarUsers")["fu-11"] = mutableMapOf("id" to "user-11", "companyId" to "company-11",
            "name" to "Jiro Suzuki", "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales"), "rank" to 1,
            "ownedTelvaViaNumber" to 2, "latestTelvaViaExchangeDate" to "2026-11-01T10:00:00+09:00")
        // The contact's memo, not its title, is the text the latest contacts section is checked
        // for.
        backend.store.table("companyContacts")["cc-11"] = mutableMapOf("id" to "cc-11", "companyId" to "company-11", "type" to "MEETING",
            "owner" to mapOf("id" to "user-11", "name" to "Hanako Sato", "departmentName" to "Sales", "lastImageUpdateTime" to null),
            "startDate" to "2026-12-01T10:00:00+09:00", "startTime" to null, "caption" to null, "title" to "Pier visit",
            "memo" to "Pier memo", "reaction" to mapOf("ownReactionType" to "NONE", "reactionCounts" to emptyList<Any>()),
            "hasAttachment" to false, "messageThreadCount" to 0)
        // The news item shows in both runs, which shows that a failing section does not take its
        // neighbours down.
        backend.store.table("companyNews")["hn-1"] = mutableMapOf("companyId" to "company-11", "id" to "hn-1", "title" to "New berth opens",
            "body" to "Body", "companyName" to "Harbor Freight Co", "publishedDate" to "2026-12-02T10:00:00+09:00",
            "ogpImageUrls" to listOf<String>(), "companyNewsUrl" to "https://harbor.example/hn-1")
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        // Each call builds a fresh screen, so the second run sees the failures set after the
        // first.
        fun open(): List<String> {
            val intent = AppComponent.createRouter(app.generatedComponent() as AppComponent)
                .companyDetailIntent(CompanyId("company-11"), CompanyName("Harbor Freight Co"))
            val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
            StartRunner.awaitStarted(screen)
            return StartRunner.visibleText(screen)
        }
        // The unknown-error message is the text expected in place of a refused section.
        val refused = app.getString(R.string.common_error_dialog_message_unknown)

        val loaded = open()
        assertTrue(loaded.toString(), loaded.containsAll(listOf("Latest contacts", "Pier memo", "Jiro Suzuki", "New berth opens")))
        // Neither the unknown-error nor the network-error message may appear while every call
        // succeeds.
        assertTrue(loaded.toString(), refused !in loaded && app.getString(R.string.common_error_dialog_message_network) !in loaded)

        // From here on the server answers these two paths with 404. They stay set for the rest of
        // the class, but they name only company-11.
        backend.failing["companies/company-11/contacts"] = 404
        backend.failing["companies/company-11/ownerRanking"] = 404
        val failed = open()
        assertTrue(failed.toString(), refused in failed && "New berth opens" in failed)
        // The contacts heading and the colleague row are gone, with the error message shown in
        // their place.
        assertTrue(failed.toString(), "Latest contacts" !in failed && "Jiro Suzuki" !in failed)
    }

    /** Following the company on one detail screen hides the follow coach mark on another one still open. */
    @Test
    fun followingOnOneScreenHidesTheCoachMarkOnTheOther() {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        backend.store.table("companies")["company-12"] = mutableMapOf("id" to "company-12", "name" to "Tsubaki Ink")
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        // Each call opens a separate detail screen for the same company and waits for it to
        // settle.
        fun open() = Robolectric.buildActivity(CompanyDetailActivity::class.java, AppComponent.createRouter(app.generatedComponent() as AppComponent)
            .companyDetailIntent(CompanyId("company-12"), CompanyName("Tsubaki Ink"))).setup().visible().get().also { StartRunner.awaitStarted(it) }
        val first = open()
        val second = open()
        // Before any follow, the coach mark is visible on the first screen.
        assertEquals(VisibilityStatus.VISIBLE, first.companyFollowCoachMarkVisibilityStatusStore.state.value)

        // The follow is made on the second screen only.
        second.binding.followButton.performClick()
        StartRunner.awaitStarted(second)
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "melviLix/following" })
        // The first screen's store turns HIDDEN although nothing was done on it, so the coach mark
        // state reaches every open screen of the company.
        assertEquals(VisibilityStatus.HIDDEN, first.companyFollowCoachMarkVisibilityStatusStore.state.value)
    }
}
