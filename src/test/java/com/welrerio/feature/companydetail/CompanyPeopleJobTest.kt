/*
 * Tests the company tab's people rows of company detail (familiar users and latest contacts), the
 * screens those rows lead to, and the opportunities tab. One backend server is started for the
 * whole class and seeded with two companies: company-7 has two familiar users, four contacts, two
 * opportunities and an opportunity setting with labels, and company-9 has none of these. Every
 * test calls openCompany, which signs in, follows the start flow to MainActivity and then builds
 * the detail screen from the router's intent. The tests check the visible texts and the requests
 * the backend recorded.
 */
package com.welrerio.feature.companydetail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import company.CompanyName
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

/**
 * The company tab's familiar users and latest contacts rows and the screens they lead to, signed in from the start,
 * the company detail opened with the router's intent, against the backend stand-in's company.
 */
// A tall screen, so that the company tab lays out all its rows.
@Config(qualifiers = "h3000dp")
@RunWith(RobolectricTestRunner::class)
class CompanyPeopleJobTest {

    companion object {
        /**
         * Shared by every test and set only in startBackend, so any use before it runs throws an
         * uninitialized-property error.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // openCompany looks this account up by email and uses `!!`, so every test depends on
            // this row existing.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            // Both companies get the same location row; company-9 gets no rows in the other
            // tables, which is what the empty-text test relies on.
            for ((id, name) in listOf("company-7" to "Sakura Trading", "company-9" to "Empty Works")) {
                backend.store.table("companies")[id] = mutableMapOf("id" to id, "name" to name, "location" to "Tokyo")
            }
            // The opportunities test expects this displayName among the visible texts.
            backend.store.table("companies")["company-7"]!!["opportunitySetting"] = mapOf("displayName" to "Deals")
            // Keyed by company id; the opportunities test expects a label followed by its value,
            // as in "Stage: Proposal" and "Owner: " plus the owner's name.
            backend.store.table("opportunityLabels")["company-7"] = mutableMapOf("stageName" to "Stage",
                "lastModifiedUserName" to "Updated by", "lastModifiedTimestamp" to "Updated at", "ownerName" to "Owner")
            // Both opportunities belong to company-7 and are named "Deal o-1" and "Deal o-2".
            for ((id, stage) in listOf("o-1" to "Proposal", "o-2" to "Closing")) {
                backend.store.table("opportunities")[id] = mutableMapOf("companyId" to "company-7", "referenceUrl" to "https://crm.example/$id",
                    "name" to "Deal $id", "stageName" to stage, "ownerName" to "Taro Yamada")
            }
            // ownedTelvaViaNumber is 3 - rank, so rank 1 gets 2 and rank 2 gets 1; the department
            // names "Sales 1" and "Sales 2" are what both familiar-user screens must show.
            for ((rank, name) in listOf(1 to "Hanako Sato", 2 to "Jiro Suzuki")) {
                backend.store.table("companyFamiliarUsers")["fu-$rank"] = mutableMapOf("id" to "user-$rank", "companyId" to "company-7",
                    "name" to name, "mainDepartment" to mapOf("id" to "d-$rank", "name" to "Sales $rank"), "rank" to rank,
                    "ownedTelvaViaNumber" to 3 - rank, "latestTelvaViaExchangeDate" to "2026-11-0${rank}T10:00:00+09:00")
            }
            // Four contacts for company-7, where day N gives memo "Memo N" and title "Visit N",
            // and startDate grows with day so cc-4 is the latest.
            for (day in 1..4) {
                backend.store.table("companyContacts")["cc-$day"] = mutableMapOf("id" to "cc-$day", "companyId" to "company-7",
                    "type" to "MEETING", "owner" to mapOf("id" to "user-$day", "name" to "Owner $day", "departmentName" to "Sales",
                        "lastImageUpdateTime" to null),
                    "startDate" to "2026-12-0${day}T10:00:00+09:00", "startTime" to null, "caption" to null, "title" to "Visit $day",
                    "memo" to "Memo $day", "reaction" to mapOf("ownReactionType" to "NONE", "reactionCounts" to emptyList<Any>()),
                    "hasAttachment" to false, "messageThreadCount" to 0)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so the application context is fetched again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Signs in with a token issued for the account's user id, follows the start flow, then builds
     * the detail activity set up and made visible, and returns it only after StartRunner reports
     * it started.
     */
    private fun openCompany(id: String, name: String): CompanyDetailActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // The last activity the start flow reaches must be MainActivity, which shows the sign-in
        // took effect before the detail screen opens.
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val intent = AppComponent.createRouter(app.generatedComponent() as AppComponent).companyDetailIntent(CompanyId(id), CompanyName(name))
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        StartRunner.awaitStarted(screen)
        return screen
    }

    @Test
    fun familiarUsersShowInTheRowAndOnTheirScreen() {
        val screen = openCompany("company-7", "Sakura Trading")
        val row = StartRunner.visibleText(screen)
        assertTrue(row.toString(), row.containsAll(listOf("Hanako Sato", "Jiro Suzuki", "Sales 1", "Sales 2")))

        // Counts GET requests for the company's owner ranking, so opening the familiar users
        // screen can be checked to cause exactly one fetch.
        fun fetches() = backend.requests.count { it.method == "GET" && it.path == "companies/company-7/ownerRanking" }
        val before = fetches()
        val intent = AppComponent.createRouter(app.generatedComponent() as AppComponent).familiarUsersIntent(CompanyId("company-7"))
        val users = Robolectric.buildActivity(CompanyFamiliarUsersActivity::class.java, intent).setup().visible().get()
        StartRunner.awaitStarted(users)
        val text = StartRunner.visibleText(users)
        assertTrue(text.toString(), text.containsAll(listOf("Hanako Sato", "Jiro Suzuki", "Sales 1", "Sales 2")))
        // Exactly one more fetch: the screen loads the ranking once, and neither skips the request
        // nor repeats it.
        assertEquals(before + 1, fetches())
    }

    @Test
    fun aCompanyWithoutFamiliarUsersOrContactsShowsItsEmptyTexts() {
        // company-9 has no familiar users or contacts, so both empty texts from the string
        // resources must show.
        val screen = openCompany("company-9", "Empty Works")
        val text = StartRunner.visibleText(screen)
        assertTrue(text.toString(), text.containsAll(listOf(app.getString(R.string.company_detail_colleague_list_empty_text),
            app.getString(R.string.company_detail_latest_contact_empty_text))))
    }

    @Test
    fun latestContactsShowInTheRowAndItsMoreOpensTheCompanyContacts() {
        val screen = openCompany("company-7", "Sakura Trading")
        val row = StartRunner.visibleText(screen)
        // The row must hold the three newest memos and leave out "Memo 1", the oldest of the four
        // contacts.
        assertTrue(row.toString(), row.containsAll(listOf("Memo 4", "Memo 3", "Memo 2")) && "Memo 1" !in row)

        // The click only records the intent; nextStartedActivity takes it from the shadow, and the
        // test builds the activity itself.
        screen.findViewById<View>(R.id.showMoreText).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CompanyContactListActivity::class.java.name, opened.component!!.className)
        val contacts = Robolectric.buildActivity(CompanyContactListActivity::class.java, opened).setup().get()
        val text = StartRunner.visibleText(contacts)
        // The company's contact list shows all four contacts, unlike the three-item row.
        assertTrue(text.toString(), text.containsAll(listOf("Visit 4", "Visit 3", "Visit 2", "Visit 1")))
    }

    @Test
    fun theCompanysOpportunitiesShowInTheirTab() {
        val screen = openCompany("company-7", "Sakura Trading")
        val text = StartRunner.visibleText(screen)
        // One "Owner: ..." entry is enough because both opportunities have the same owner.
        assertTrue(text.toString(), text.containsAll(listOf("Deals", "Deal o-1", "Stage: Proposal", "Deal o-2", "Owner: Taro Yamada")))
        // The tab's content must come from a GET of the company's opportunities.
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "companies/company-7/opportunities" })
    }
}
