package com.welrerio.feature.main.contactlist

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.localview.ViewPropertyBottomSheet
import backend.BackendServer
import com.welrerio.feature.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Contacts tab's filter sheet, from the start signed in: the "Filter contacts" row opens it over
 * the attended list, an option tapped and applied narrows the list the backend stand-in gives, and a
 * filter that matches nothing leaves the list's empty state.
 */
@RunWith(RobolectricTestRunner::class)
class ContactFilterJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            fun contact(id: String, owner: String, attendee: String, caption: String, at: String) {
                backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                    "id" to id, "ownerId" to owner, "type" to "MEETING", "startDate" to "2020-03-04", "startTime" to "10:00",
                    "caption" to caption, "memo" to "", "registeredDateTime" to at, "internalAttendeeIds" to listOf(attendee),
                )
            }
            // Two the user registered, one another registered with the user attending; none has a memo.
            contact("c1", me.userId, "someone-else", "Call with Globex", "2020-03-04T02:00:00Z")
            contact("c2", me.userId, "someone-else", "Visit to Hooli", "2020-03-04T01:00:00Z")
            contact("c3", "someone-else", me.userId, "Lunch with Initech", "2020-03-04T03:00:00Z")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun sheets(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + sheets(it.childFragmentManager) }

    /** Taps the list's filter row; returns the root of the sheet it opens. */
    private fun openSheet(main: MainActivity): View {
        ContactsTab.scrollToTop(main)
        ContactsTab.tap(main.window.decorView, "Filter contacts")
        // The sheet is shown once the tap's action has reached the list's state.
        val sheet = generateSequence { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); sheets(main.supportFragmentManager) }
            .take(100).firstNotNullOfOrNull { it.filterIsInstance<ViewPropertyBottomSheet>().singleOrNull() }!!
        return sheet.requireDialog().window!!.decorView.also { ContactsTab.awaitText(it, "Apply") }
    }

    @Test
    fun theRegisteredOptionAppliedListsTheContactsTheUserRegistered() {
        val main = ContactsTab.open(backend, "taro@example.com")
        assertTrue(ContactsTab.scrollUntil(main, "Lunch with Initech").contains("Lunch with Initech"))

        val sheet = openSheet(main)
        ContactsTab.tap(sheet, "Contacts I registered")
        ContactsTab.tap(sheet, "Apply")

        val text = ContactsTab.scrollUntil(main, "Visit to Hooli")
        assertTrue(text.toString(), "Call with Globex" in text && "Visit to Hooli" in text)
        assertFalse(text.toString(), "Lunch with Initech" in text)
    }

    @Test
    fun aFilterThatMatchesNothingShowsTheEmptyState() {
        val main = ContactsTab.open(backend, "taro@example.com")

        val sheet = openSheet(main)
        ContactsTab.tap(sheet, "With a memo")
        ContactsTab.tap(sheet, "Apply")

        val text = ContactsTab.scrollUntil(main, "No contacts yet")
        assertTrue(text.toString(), "No contacts yet" in text)
        assertFalse(text.toString(), "Lunch with Initech" in text)
    }
}
