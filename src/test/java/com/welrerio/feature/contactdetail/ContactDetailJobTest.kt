package com.welrerio.feature.contactdetail

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.BackgroundSyncJobTest
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Contact detail, from the start signed in: a tap on a contact of the Contacts tab opens it, and it
 * shows the contact as the backend stand-in holds it (title, date and time, owner, category,
 * location, the colleagues and the outside attendees by company).
 */
@RunWith(RobolectricTestRunner::class)
class ContactDetailJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var token: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            token = backend.store.issueToken(me.userId)
            backend.store.table("users")["u1"] = mutableMapOf("id" to "u1", "name" to "Hanako Suzuki", "udepartmentName" to "Sales")
            // The company's settings, which the start's setting sync stores: contact records on.
            backend.store.table("companySettings")[me.userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
                .apply { put("contactSetting", mapOf("enabled" to true, "landingPageUrl" to "https://example.com/contacts")) }
            backend.store.table("contactCategoryGroups")[me.userId] = mutableMapOf(
                "items" to listOf(mapOf("id" to "g1", "name" to "Purpose", "order" to 1,
                    "categories" to listOf(mapOf("id" to "cat-1", "name" to "Sales meeting", "order" to 1)))),
            )
            backend.store.table("contacts")["c7"] = mutableMapOf(
                "id" to "c7", "ownerId" to "u1", "type" to "MEETING", "caption" to "Review with Initech",
                "title" to "Quarterly review", "location" to "Initech head office", "memo" to "",
                "startDate" to "2020-03-04", "startTime" to "10:00", "endDate" to "2020-03-04", "endTime" to "11:30",
                "registeredDateTime" to "2020-03-04T03:00:00Z", "categoryIds" to listOf("cat-1"),
                "internalAttendeeIds" to listOf("u1", me.userId),
                "externalAttendees" to listOf(mapOf("personId" to "p1", "telvaViaId" to "card-1", "companyId" to "co-1",
                    "companyName" to "Initech", "departmentName" to "Sales", "title" to "Manager", "lastName" to "Lumbergh",
                    "firstName" to "Bill", "telvaViaEntryStatus" to "AVAILABLE")),
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the main looper until [activity] shows a text that contains [text]. */
    private fun awaitText(activity: Activity, text: String): List<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            StartRunner.visibleText(activity).let { shown -> if (shown.any { text in it }) return shown }
            Thread.sleep(20)
        }
        return StartRunner.visibleText(activity)
    }

    private fun node(activity: Activity, text: String): SemanticsNode = StartRunner.composeNodes(activity)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    /** Opens the Contacts tab, scrolls to the month's first contact and taps the one named [caption]. */
    private fun tapContact(main: MainActivity, caption: String) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_contact_list
        awaitText(main, "Filter contacts")
        var list: SemanticsNode? = node(main, "New contact")
        while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
        list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        awaitText(main, caption)
        var row: SemanticsNode? = node(main, caption)
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aTappedContactShowsItsTitleDateAndAttendees() {
        StartRunner.signedIn(token)
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The start's setting sync stores the company's contact setting, which the detail reads.
        val preferences = PreferenceManager.getDefaultSharedPreferences(main)
        repeat(250) { if (!preferences.contains("KEY_CONTACT_SETTING_LANDING_PAGE_URL")) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        tapContact(main, "Review with Initech")
        val detail = StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as ContactDetailActivity

        val text = awaitText(detail, "Quarterly review")
        assertTrue(text.toString(), "Quarterly review" in text)
        assertTrue(text.toString(), text.any { "10:00" in it && "11:30" in it })
        assertTrue(text.toString(), text.any { "Hanako Suzuki" in it })
        assertTrue(text.toString(), "Sales meeting" in text && "Initech head office" in text)
        assertTrue(text.toString(), text.any { "Initech" == it } && text.any { "Lumbergh" in it })
    }
}
