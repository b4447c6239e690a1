/*
 * Drives DispatchActivity, through StartRunner, with the intents a signed-in user's device would
 * deliver, and checks where each one leads. One BackendServer serves the whole class, and each
 * test signs in again with a token freshly issued for the same account. Most tests compare the
 * route StartRunner.follow returns as a list of activity classes, with DispatchActivity first. The
 * permalink tests instead seed records in the backend store, confirm that the manifest sends the
 * link to DispatchActivity, and inspect the first intent it starts. The vCard test also reads the
 * requests the backend recorded, so it checks what left the app as well as which screen opened.
 */
package com.welrerio.start

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import app.zalnotor.ShortcutParameter
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailInitState
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.R
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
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
import org.robolectric.shadows.ShadowToast

/**
 * The launcher's routes for a signed-in user, each from the intent the system delivers to
 * DispatchActivity: a web link, a notification tap, a shortcut, a shared vCard.
 */
@RunWith(RobolectricTestRunner::class)
class DispatchRoutesTest {

    /**
     * Shared by every test in the class, so anything a test writes to its store stays for the
     * tests that run after it.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // Added once, so that each test's signIn can find the account; accountByEmail(...)!!
            // would throw if it were missing.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so every use fetches the application context again instead of holding one from
     * before the test starts.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Before
    fun signIn() {
        // Issues a new token before each test, so no test depends on the sign-in state another
        // test leaves behind.
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        StartRunner.signedIn(token)
    }

    /**
     * Reduces a route to its activity classes, so assertions compare the order of screens and
     * ignore the instances.
     */
    private fun screens(route: List<Activity>) = route.map { it.javaClass }

    /**
     * A route that rebuilds the task (startActivities) shows its last screen over main; the runner
     * follows the screen on top first, then those beneath it down to main.
     */
    private fun assertOverMain(route: List<Activity>, vararg stack: Class<out Activity>) =
        assertEquals(listOf(DispatchActivity::class.java) + stack + MainActivity::class.java, screens(route))

    @Test
    fun aVirtualCardWebLinkOpensTheVirtualCardDispatch() {
        val route = StartRunner.follow(StartRunner.startIntent("https://ap.service.example/virtual_cards/card-1?token=t-1"))

        // The virtual card screen hands the card on to person detail over main, which lays out its
        // pages, and finishes.
        assertOverMain(route, VirtualCardDispatchActivity::class.java, PersonDetailActivity::class.java)
        // route[1] is the virtual card screen, and its intent still carries the full link, query
        // included, exactly as DispatchActivity received it.
        assertEquals("https://ap.service.example/virtual_cards/card-1?token=t-1", route[1].intent.dataString)
        assertTrue(route[1].isFinishing)
    }

    @Test
    fun aMessageNotificationOpensItsThreadOverTheMessageList() {
        // Builds the notification code by hand from the app's own intent factory and default
        // preferences, so the tapped intent matches what a posted notification would fire.
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Taro","body":"Hello"}""",
            "category" to "MESSAGE",
            "action-display" to "MESSAGE_DETAIL",
            "action-disp-arg" to "th-1",
        )
        // createNotificationParam suspends, so runBlocking waits for the payload to be turned into
        // params before getActivityIntent builds the tap intent.
        val tapped = useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })

        val route = StartRunner.follow(tapped)

        assertOverMain(route, MessageThreadActivity::class.java, MessageListActivity::class.java)
        // route[1] is the thread screen, the top of the rebuilt stack, and it must open the thread
        // named by the payload's action-disp-arg.
        assertEquals("th-1", (route[1] as MessageThreadActivity).threadId)
    }

    @Test
    fun theCallHistoryShortcutOpensCallHistoryOverMain() {
        // The phone's call log, which the screen reads (a device always has one).
        Robolectric.buildContentProvider(CallsJobTest.PhoneCallLog::class.java).create(android.provider.CallLog.AUTHORITY)
        // The intent a launcher shortcut for call history would carry, sent straight into the same
        // route-following.
        val route = StartRunner.follow(DispatchActivity.Launcher.createShortcutIntent(app, ShortcutParameter.CALL_HISTORY))

        assertOverMain(route, CallHistoryActivity::class.java)
    }

    @Test
    fun aSharedVCardOpensTheVCardImport() {
        val vcard = Uri.parse("content://${SharedVCards.AUTHORITY}/hanako.vcf")
        // The provider answers only the display-name query; the file's bytes come from the input
        // stream registered with the shadow resolver just after.
        Robolectric.setupContentProvider(SharedVCards::class.java, SharedVCards.AUTHORITY)
        shadowOf(app.contentResolver).registerInputStreamSupplier(vcard) { SharedVCards.VCARD.byteInputStream() }
        // setPackage limits resolution to this app, so the share reaches DispatchActivity and no
        // other handler.
        val shared = Intent(Intent.ACTION_SEND)
            .setType("text/x-vcard")
            .putExtra(Intent.EXTRA_STREAM, vcard)
            .setPackage(app.packageName)

        val route = StartRunner.follow(shared)

        // Only the first two screens are checked; whatever the import screen opens after them is
        // left out.
        assertEquals(listOf(DispatchActivity::class.java, ManualInputZalnoTorActivity::class.java), screens(route).take(2))
        // The copy of the shared file is what the import screen sent to be parsed.
        assertTrue(backend.requests.any { it.path.endsWith("bizcards/vcard/parse") && String(it.body).contains(SharedVCards.VCARD) })
    }

    /** Launches the launcher with a web link the manifest routes to it; returns the screen it opens. */
    private fun openLink(url: String): Intent? {
        val link = StartRunner.startIntent(url)
        // single() fails the test unless exactly one activity in the manifest claims the link.
        val handler = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        assertEquals(DispatchActivity::class.java.name, handler)
        // Starts DispatchActivity with an explicit copy of the link, as the system would once it
        // had resolved it; awaitStarted returns the intent it then starts, or null.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, Intent(link).setClassName(app, handler)).setup().get()
        return StartRunner.awaitStarted(dispatch)
    }

    @Test
    fun aPermalinkOpensTheRecordTheServerConvertsItTo() {
        backend.store.table("contacts")["contact-7"] = mutableMapOf("id" to "contact-7")
        // The permalink row maps the encoded id in the URL to a kind and a record id; the contacts
        // row it points at is seeded first.
        backend.store.table("permalinks")["enc-7"] = mutableMapOf("kind" to "contacts", "id" to "contact-7")

        val opened = openLink("https://ap.service.example/contacts/enc-7")

        assertEquals(ContactDetailActivity::class.java.name, opened?.component?.className)
        assertEquals("contact-7", opened?.getStringExtra("key.contact.id"))
    }

    @Test
    fun aCardPermalinkOpensThePersonWhoHoldsTheCard() {
        backend.store.table("persons")["person-5"] = mutableMapOf("id" to "person-5")
        // The card row's personId is the link from the card to the person, so the screen that
        // opens belongs to person-5, not to card-3.
        backend.store.table("bizCards")["card-3"] = mutableMapOf("id" to "card-3", "personId" to "person-5")
        backend.store.table("permalinks")["enc-3"] = mutableMapOf("kind" to "bizcards", "id" to "card-3")

        val opened = openLink("https://ap.service.example/bizcards/enc-3")

        assertEquals(PersonDetailActivity::class.java.name, opened?.component?.className)
        // Reading a Serializable extra through this older call produces a deprecation warning,
        // which the annotation silences.
        @Suppress("DEPRECATION")
        val args = opened?.getSerializableExtra("KEY_INITIALIZE_ARGS") as PersonDetailInitState
        assertEquals("person-5", args.personId.toString())
    }

    @Test
    fun aPermalinkTheServerDoesNotKnowSaysSoAndOpensMain() {
        // No permalink row is seeded for never-issued, so the server has nothing to convert it to.
        val opened = openLink("https://ap.service.example/persons/never-issued")

        assertEquals(app.getString(R.string.company_detail_not_found_error_text), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, opened?.component?.className)
    }

    /** The sharing app's side: a provider that names the shared file (its bytes are registered with the resolver). */
    class SharedVCards : ContentProvider() {
        companion object {
            /**
             * The authority under which both the provider and the vcard Uri are registered.
             */
            const val AUTHORITY = "com.example.contacts.vcards"
            /**
             * The same text is searched for in the body sent to the parse endpoint, so it must
             * reach the server unchanged.
             */
            const val VCARD = "BEGIN:VCARD\nVERSION:3.0\nFN:Hanako Sato\nEMAIL:hanako@example.com\nEND:VCARD\n"
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }

        override fun getType(uri: Uri) = "text/x-vcard"
        /**
         * Writes are not needed from the sharing side: insert returns null, and delete and update
         * report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
