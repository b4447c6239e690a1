/*
 * Opens the daily list of company contacts from a tapped push. It runs against a BackendServer
 * that is seeded once for the class, with a followed user, two followed companies and four
 * contacts. The tests follow the route that DailyListPush returns. They check, through the visible
 * text, which contacts are listed and under which headers. They also check that tapping a row
 * starts ContactDetailActivity for that contact. On a day with no contacts, the list shows an
 * empty message instead.
 */
package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.domain.constant.DateType
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.DailyListPush
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * The daily company contacts, from a tapped COMPANY_FOLLOWING_RELATED_CONTACT push: the launcher opens the list
 * over main, and it shows the meetings registered that day with the companies the user follows.
 */
@RunWith(RobolectricTestRunner::class)
class DailyCompanyContactsJobTest {

    /**
     * The server is started and seeded once for the class. Each test only signs in and taps a push
     * for a different day.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // Taro is the signed-in user. The contacts listed belong to Hanako.
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("users")["hanako"] = mutableMapOf("id" to "hanako", "name" to "Hanako Sato", "udepartmentName" to "Sales")
            backend.store.table("companies")["globex"] = mutableMapOf("id" to "globex", "name" to "Globex")
            backend.store.table("companies")["initech"] = mutableMapOf("id" to "initech", "name" to "Initech")
            // Taro follows both companies. Each row is keyed by userId/companyId.
            backend.store.table("followedCompanies")["${me.userId}/globex"] = mutableMapOf("userId" to me.userId, "companyId" to "globex")
            backend.store.table("followedCompanies")["${me.userId}/initech"] = mutableMapOf("userId" to me.userId, "companyId" to "initech")
            val now = Instant.now()
            // Every contact has the same fixed startDate. Only registeredDateTime varies, so that
            // field decides the day a contact belongs to.
            fun contact(id: String, company: String, caption: String, registered: Instant, owner: String = "hanako") {
                backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                    "id" to id, "ownerId" to owner, "companyId" to company, "type" to "MEETING", "startDate" to "2020-03-04",
                    "startTime" to "10:00", "caption" to caption, "memo" to "", "registeredDateTime" to registered.toString(),
                )
            }
            // c1 is registered 60 s ago and c2 120 s ago, so c1 is the newer of the two.
            contact("c1", "globex", "Visit to Globex", now.minusSeconds(60))
            contact("c2", "initech", "Demo for Initech", now.minusSeconds(120))
            // Not listed: another day's contact, and one of the user's own.
            contact("c3", "globex", "Old visit to Globex", now.minus(2, ChronoUnit.DAYS))
            // Registered 30 s ago, so the date is today, but it is excluded because its owner is
            // Taro himself.
            contact("c4", "initech", "My own call on Initech", now.minusSeconds(30), owner = me.userId)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Taps the push of the followed companies' contacts of [day]; returns the list it opens. */
    private fun openFromPush(day: Date): ZalvaVexCompanyContactListActivity {
        // Signs in before every tap, using a token for Taro.
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // The day is passed as the action argument, formatted with DateType.Date.
        val route = DailyListPush.tap("COMPANY_FOLLOWING_RELATED_CONTACT", "COMPANY_FOLLOWING_RELATED_CONTACT_LIST", DateType.Date.format(day))
        assertEquals(listOf(DispatchActivity::class.java, ZalvaVexCompanyContactListActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        return route[1] as ZalvaVexCompanyContactListActivity
    }

    @Test
    fun aTappedCompanyContactPushListsTodaysContactsUnderTheirCompaniesAndARowOpensTheContact() {
        val list = openFromPush(Date())

        // Waits for c2's caption, which the test expects to be the last row.
        val text = DailyListPush.awaitText(list, "Demo for Initech")
        // Newest first, each under its company's header.
        assertEquals(text.toString(), listOf("Globex", "Visit to Globex", "Initech", "Demo for Initech"),
            text.filter { "Globex" in it || "Initech" in it })
        // Each row's owner line begins with the owner's name.
        assertTrue(text.toString(), text.any { it.startsWith("Hanako Sato") })

        (list.binding.contactRecyclerView.withText("Demo for Initech")!!.parent as View).performClick()
        // The tap starts an intent that names ContactDetailActivity and carries c2's id under
        // key.contact.id.
        val detail = StartRunner.awaitStarted(list)!!
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("c2", detail.getStringExtra("key.contact.id"))
    }

    @Test
    fun aDayWithNoContactsShowsTheEmptyState() {
        // Five days ago no contacts were registered, because c3 is only two days old.
        val list = openFromPush(Date.from(Instant.now().minus(5, ChronoUnit.DAYS)))

        val text = DailyListPush.awaitText(list, "No contacts with the companies you follow were added on this day.")
        assertTrue(text.toString(), "No contacts with the companies you follow were added on this day." in text)
        // No company header or caption appears in the empty state.
        assertFalse(text.toString(), text.any { "Globex" in it })
    }
}

/**
 * Searches depth-first and returns the first TextView whose text equals [text] exactly, or null if
 * there is none.
 */
private fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
