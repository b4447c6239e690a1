/*
 * Drives the invitation screen under Robolectric against a local BackendServer holding one
 * account. Before each test a token is issued and the start is followed to the main screen. From
 * there openInvitation builds InvitationActivity the way its opener does. On the input page a
 * malformed address must show an error and store nothing, while a bare name must become an
 * invitation. On the import page a contacts provider registered under the contacts authority feeds
 * two rows. Those rows are picked and sent, and the privacy dialog's link must start a view
 * intent.
 */
package com.welrerio.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.invitation.InvitationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Inviting colleagues, from the start: signed in, the program reaches the main screen; the invitation
 * screen opens as the colleague list's "invite" row opens it. An address typed on the input page, and
 * two picked from the device's contacts on the import page, are sent to the backend stand-in. The
 * import page's privacy policy link opens the browser through the page's BrowserLaunchFragment.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationJobTest {

    /**
     * One server and account shared by all tests, started once and stopped after the last.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /** The device's contacts: a name and an address a row. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf("Hanako Sato", "hanako@example.org"))
                addRow(arrayOf("Jiro Suzuki", "jiro@example.org"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun signIn() {
        // A fresh token for the shared account before each test, so the start reaches the main
        // screen.
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
    }

    /** The program's start, then the invitation screen as its opener builds the intent. */
    private fun openInvitation(): InvitationActivity {
        val main = StartRunner.follow(StartRunner.startIntent(null)).last()
        // setup runs the activity through create, start and resume before the looper is idled
        // once.
        return Robolectric.buildActivity(InvitationActivity::class.java, Intent(main, InvitationActivity::class.java)).setup().get()
            .also { idle() }
    }

    /**
     * Always idles at least once. It returns as soon as until holds or after 5 s without failing,
     * and the default until makes it a single pass.
     */
    private fun idle(until: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        do {
            ShadowLooper.idleMainLooper()
            // until is checked after idling, so a condition met by queued work is seen without
            // sleeping.
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun send(activity: Activity, until: () -> Boolean) {
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()
        idle(until)
    }

    @Test
    fun aTypedAddressIsInvitedAfterAMalformedOne() {
        val activity = openInvitation()
        val field = activity.findViewById<TextInputLayout>(R.id.mailTextInput)
        // The page shows the company's mail domain next to the field, which typed local parts are
        // joined to.
        assertTrue(StartRunner.visibleText(activity).contains("@example.com"))

        // An address with no dot after the at sign gets the format error, and nothing reaches the
        // server.
        field.editText!!.setText("hanako@sato")
        send(activity) { field.error != null }
        assertEquals("The email address format is not valid.", field.error.toString())
        assertTrue(backend.store.table("invitations").isEmpty())

        // A name alone is accepted and stored under the company domain, and the screen closes once
        // the invitation is sent.
        field.editText!!.setText("hanako.sato")
        send(activity) { activity.isFinishing }
        assertEquals("INVITED", backend.store.table("invitations")["hanako.sato@example.com"]!!["status"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoImportedContactsAreInvited() {
        // Registered before the screen opens, so the import page's contact query reaches these two
        // rows.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = openInvitation()
        activity.findViewById<android.view.View>(R.id.invitationImportTab).performClick()
        idle()
        // Checking all first asks for privacy policy agreement, and the contacts are read only
        // after the positive button.
        activity.findViewById<android.view.View>(R.id.allCheckContainer).performClick()
        idle()
        // The privacy policy confirmation: agreeing reads the contacts.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the list has bound both contacts as rows.
        idle { list.childCount == 2 }
        assertTrue(StartRunner.visibleText(activity).containsAll(listOf("Hanako Sato", "jiro@example.org")))

        // Each row click picks that contact, so both are included when sending.
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        send(activity) { activity.isFinishing }
        assertTrue(backend.store.table("invitations").keys.containsAll(listOf("hanako@example.com", "jiro@example.com")))
    }

    @Test
    fun thePrivacyPolicyLinkOpensTheBrowser() {
        val activity = openInvitation()
        activity.findViewById<android.view.View>(R.id.invitationImportTab).performClick()
        idle()
        activity.findViewById<android.view.View>(R.id.allCheckContainer).performClick()
        idle()
        // Takes the message of the privacy dialog that checking all opened and clicks its one link
        // span. single fails if the text has none or several.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        val text = message.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(message)
        idle()
        // The link must start a view intent with the policy address as its data.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/privacy-policy", started.dataString)
    }
}
