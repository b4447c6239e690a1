package com.welrerio.feature.main.contactlist

import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Contacts tab past its first page: 21 meetings the user attended, so that the attended list
 * takes a second page from the backend stand-in (20 a page) as it reaches its end.
 */
@RunWith(RobolectricTestRunner::class)
class ContactListPagingJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("users")["jiro"] = mutableMapOf("id" to "jiro", "name" to "Jiro Ito", "udepartmentName" to "")
            // 21 meetings the user attended, registered by a colleague.
            for (n in 1..21) {
                contact("m%02d".format(n), "jiro", "Meeting %02d".format(n), n, listOf(me.userId))
            }
            // 21 visits another user attended: the newest in April, the 20 before it in March.
            val hanako = backend.store.addAccount("hanako@example.com", "correct-horse", "Hanako Sato")
            for (n in 1..21) {
                contact("v%02d".format(n), "jiro", "Visit %02d".format(n), n, listOf(hanako.userId), if (n == 21) "2020-04-06" else "2020-03-04")
            }
        }

        private fun contact(id: String, owner: String, caption: String, day: Int, attendees: List<String>, startDate: String = "2020-03-04") {
            backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                "id" to id, "ownerId" to owner, "type" to "MEETING", "startDate" to startDate, "startTime" to "10:00",
                "caption" to caption, "memo" to "", "registeredDateTime" to "2020-03-%02dT09:00:00Z".format(day),
                "internalAttendeeIds" to attendees,
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun theAttendedListLoadsItsSecondPageAtItsEnd() {
        val main = ContactsTab.open(backend, "taro@example.com")

        val text = ContactsTab.scrollUntil(main, "Meeting 01")
        assertTrue(text.toString(), "Meeting 01" in text)
    }

    @Test
    fun aMonthThatRunsOnIntoTheSecondPageTakesNoSecondHeader() {
        val main = ContactsTab.open(backend, "hanako@example.com")

        // Page 1 ends in March and page 2's one visit is in March too: no March header comes between them.
        val text = ContactsTab.scrollUntil(main, "Visit 01")
        assertTrue(text.toString(), "Visit 01" in text)
        assertFalse(text.toString(), "Mar 2020" in text)
    }
}
