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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import smartlock.SmartLockAction

/**
 * The Contacts tab, from the start signed in: it lists the contacts the user attended that the
 * backend stand-in holds, and a tap on one opens its contact detail.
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
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun setUp() {
        val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        fun contact(id: String, attendee: String, caption: String, at: String) {
            backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                "id" to id, "ownerId" to me.userId, "type" to "MEETING", "startDate" to "2020-03-04", "startTime" to "10:00",
                "caption" to caption, "memo" to "", "registeredDateTime" to at, "internalAttendeeIds" to listOf(attendee),
            )
        }
        contact("c1", me.userId, "Visit to Acme", "2020-03-04T01:00:00Z")
        contact("c2", "someone-else", "Call with Globex", "2020-03-04T02:00:00Z")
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

    @Test
    fun contactsTabListsTheAttendedContactsAndATapOpensItsDetail() {
        val main = signedInMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_contact_list

        // Below the create buttons and the filter row, the user scrolls down to the month's contacts.
        awaitText(main, "Filter contacts")
        var list: SemanticsNode? = node(main, "New contact")
        while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
        list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        val text = awaitText(main, "Visit to Acme")
        assertTrue(text.toString(), "Visit to Acme" in text)
        assertFalse("Call with Globex" in text)

        clickable(main, "Visit to Acme").config[SemanticsActions.OnClick].action!!.invoke()
        val detail = StartRunner.awaitStarted(main)!!
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("c1", detail.getStringExtra("key.contact.id"))
    }
}
