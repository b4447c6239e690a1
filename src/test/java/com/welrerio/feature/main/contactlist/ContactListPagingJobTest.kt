package com.welrerio.feature.main.contactlist

import backend.BackendServer
import org.junit.AfterClass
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
        }

        private fun contact(id: String, owner: String, caption: String, day: Int, attendees: List<String>) {
            backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                "id" to id, "ownerId" to owner, "type" to "MEETING", "startDate" to "2020-03-04", "startTime" to "10:00",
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
}
