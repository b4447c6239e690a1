package com.welrerio.feature.main.contactlist

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import smartlock.SmartLockAction

/**
 * The Contacts tab, from the start signed in: it lists the contacts the user attended that the
 * backend stand-in holds, and a tap on one opens its
 * contact detail.
 */
@RunWith(RobolectricTestRunner::class)
class ContactListJobTest {

    companion object {
        // Started before the application, whose object graph reads the API base URL when it is built.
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
            // One the user registered for a meeting of another, one another registered with the user attending.
            contact("c2", me.userId, "someone-else", "Call with Globex", "2020-03-04T02:00:00Z")
            contact("c3", "someone-else", me.userId, "Lunch with Initech", "2020-03-04T03:00:00Z")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun signedInMain(): MainActivity {
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        return StartRunner.follow(StartRunner.awaitStarted(signIn)!!).last() as MainActivity
    }

    /** Runs the main looper until [activity] shows [text] (the list loads from the stand-in). */
    private fun awaitText(activity: Activity, text: String): List<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            StartRunner.visibleText(activity).let { if (text in it) return it }
            Thread.sleep(20)
        }
        return StartRunner.visibleText(activity)
    }

    private fun node(activity: Activity, text: String): SemanticsNode = StartRunner.composeNodes(activity)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun clickable(activity: Activity, text: String): SemanticsNode {
        var node: SemanticsNode? = node(activity, text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    /** Opens the Contacts tab and scrolls, below the create buttons and the filter row, to the month's first contact. */
    private fun contactsTab(main: MainActivity, first: String): List<String> {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_contact_list
        awaitText(main, "Filter contacts")
        var list: SemanticsNode? = node(main, "New contact")
        while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
        list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        return awaitText(main, first)
    }

    @Test
    fun contactsTabListsTheAttendedContactsAndATapOpensItsDetail() {
        val main = signedInMain()

        val text = contactsTab(main, "Lunch with Initech")
        assertTrue(text.toString(), "Lunch with Initech" in text)
        assertFalse("Call with Globex" in text)

        clickable(main, "Lunch with Initech").config[SemanticsActions.OnClick].action!!.invoke()
        val detail = StartRunner.awaitStarted(main)!!
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("c3", detail.getStringExtra("key.contact.id"))
    }
}
