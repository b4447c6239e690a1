/*
 * Opens the daily list of followed colleagues' contacts from a tapped push, using a BackendServer
 * seeded once for the class. Taro follows only Hanako. Of the five contacts, only Hanako's two
 * meetings from today should be listed. The test follows the route from DailyListPush and checks
 * both the included and the excluded captions in the visible text.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact

import backend.BackendServer
import com.welrerio.domain.constant.DateType
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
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
 * The daily following contacts, from a tapped FOLLOWEE_REGISTERED_CONTACT push: the launcher
 * opens the list over main, and it shows the meetings that the colleagues the user follows
 * registered that day, as the backend stand-in holds them.
 */
@RunWith(RobolectricTestRunner::class)
class DailyFollowingContactsJobTest {

    companion object {
        /**
         * The server is started and seeded once before the only test, and stopped after it.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("users")["hanako"] = mutableMapOf("id" to "hanako", "name" to "Hanako Sato", "udepartmentName" to "Sales")
            // Jiro has an empty department and is not followed by Taro, so nothing of his should
            // appear.
            backend.store.table("users")["jiro"] = mutableMapOf("id" to "jiro", "name" to "Jiro Ito", "udepartmentName" to "")
            // The follow row is keyed by userId/colleagueId and links Taro to Hanako only.
            backend.store.table("userFollows")["${me.userId}/hanako"] = mutableMapOf("userId" to me.userId, "colleagueId" to "hanako")
            val now = Instant.now()
            // The startDate is fixed for every contact, so registeredDateTime is the field that
            // places a contact on a day.
            fun contact(id: String, owner: String, type: String, caption: String, registered: Instant) {
                backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                    "id" to id, "ownerId" to owner, "type" to type, "startDate" to "2020-03-04", "startTime" to "10:00",
                    "caption" to caption, "memo" to "", "registeredDateTime" to registered.toString(),
                )
            }
            contact("d1", "hanako", "MEETING", "Visit to Globex", now.minusSeconds(60))
            // An ONLINE_MEETING is expected in the list, so it counts as a meeting here.
            contact("d2", "hanako", "ONLINE_MEETING", "Online demo for Initech", now.minusSeconds(120))
            // Not listed: a call (only meetings are), another day's meeting, a colleague not followed.
            contact("d3", "hanako", "TEL", "Call with Umbrella", now.minusSeconds(180))
            contact("d4", "hanako", "MEETING", "Old visit to Hooli", now.minus(2, ChronoUnit.DAYS))
            contact("d5", "jiro", "MEETING", "Jiro's visit to Acme", now.minusSeconds(60))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun aTappedFolloweeContactPushListsTodaysMeetingsOfTheFollowedColleagues() {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // Unlike the company list, the day argument here is a full date-time formatted with
        // DateTimeWithZone.
        val route = DailyListPush.tap("FOLLOWEE_REGISTERED_CONTACT", "FOLLOWEE_REGISTERED_CONTACT_LIST", DateType.DateTimeWithZone.format(Date()))

        assertEquals(listOf(DispatchActivity::class.java, ZalvaVexContactListActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        // Waits for d2's caption before reading the list.
        val text = DailyListPush.awaitText(route[1], "Online demo for Initech")
        assertTrue(text.toString(), "Visit to Globex" in text && "Online demo for Initech" in text)
        // The owner is shown as name followed by department in parentheses.
        assertTrue(text.toString(), "Hanako Sato (Sales)" in text)
        // Each excluded caption is checked separately, one for each exclusion rule.
        listOf("Call with Umbrella", "Old visit to Hooli", "Jiro's visit to Acme").forEach { assertFalse(text.toString(), it in text) }
    }
}
