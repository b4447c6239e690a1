/*
 * Exercises the main screen's navigation drawer and toolbar under Robolectric against a local
 * BackendServer holding one account. signedInMain signs in and follows the start to MainActivity.
 * One test runs each menu item and compares the next started intent's class name with the expected
 * screen. It also returns two picked images to the upload picker and checks that they reach the
 * image import. Another test seeds information items and checks the unread badge, the list order,
 * that the items are marked read, and the detail title. The last test stores an unsent scanner
 * image so that upload shows an alert instead of a picker.
 */
package com.welrerio.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.di4.createCapturedTelvaViaSource

/** The main screen's drawer and toolbar, from the signed-in start: each item opens the screen it names. */
@RunWith(RobolectricTestRunner::class)
class MainMenuJobTest {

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

    @Test
    fun eachMenuItemOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granted before the main screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val main = signedInMain()

        // Item ids mapped to the class each should start. awaitStarted consumes one started intent
        // per item, so each item must start exactly one screen in turn.
        val drawer = mapOf(
            R.id.menu_setting to "com.welrerio.legacy.presentation.setting.SettingActivity",
            R.id.menu_notification to "com.welrerio.feature.notification.NotificationListActivity",
            R.id.menu_information to "com.welrerio.feature.information.InformationListActivity",
            R.id.menu_virtual_card to "com.welrerio.feature.virtualcard.VirtualCardMainActivity",
            R.id.menu_invitation to "com.welrerio.feature.invitation.InvitationActivity",
            R.id.menu_call_history to "com.welrerio.feature.callhistory.CallHistoryActivity",
        )
        for ((item, screen) in drawer) {
            main.navigationView.menu.performIdentifierAction(item, 0)
            assertEquals(screen, StartRunner.awaitStarted(main)?.component?.className)
        }
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        for ((item, screen) in mapOf(
            R.id.menu_search to "com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity",
            R.id.menu_message to "com.welrerio.legacy.presentation.message.MessageListActivity",
        )) {
            toolbar.menu.performIdentifierAction(item, 0)
            assertEquals(screen, StartRunner.awaitStarted(main)?.component?.className)
        }

        // Upload: the picked card images go to the image import.
        main.navigationView.menu.performIdentifierAction(R.id.menu_upload, 0)
        // The picker intent is kept because the result below must be delivered for that same
        // request.
        val picker = StartRunner.awaitStarted(main)!!
        val picked = listOf(Uri.parse("content://media/external/images/1"), Uri.parse("content://media/external/images/2"))
        val result = Intent().apply {
            // Two uris in one ClipData, the first as the raw item with an empty label and the
            // second added after it, the way a picker returns several picks.
            clipData = android.content.ClipData.newRawUri("", picked[0]).apply { addItem(android.content.ClipData.Item(picked[1])) }
        }
        // Delivers the picker's OK result to the main screen, which then starts the image import.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result)
        val import = StartRunner.awaitStarted(main)!!
        assertEquals("com.welrerio.feature.importbizcardimage.MilaVikImageActivity", import.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(picked, import.getParcelableArrayListExtra<Uri>("KEY_URIS"))
    }

    /**
     * Signs in with a fresh token and returns the last activity the start reaches, which must be
     * the main screen.
     */
    private fun signedInMain(): MainActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        return StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
    }

    @Test
    fun theInformationItemCountsTheUnreadInformationWhichItsListShowsAndMarksRead() {
        val userId = backend.store.accountByEmail("taro@example.com")!!.userId
        val information = backend.store.table("information")
        // Two unread items and one read one. The key joins user and item id, and the day of
        // publishDate is the id's last digit, so i-3 is the newest.
        for ((id, read) in listOf("i-1" to false, "i-2" to false, "i-3" to true)) {
            information["$userId/$id"] = mutableMapOf("title" to "Notice $id", "body" to "<p>About $id</p>", "publishDate" to "2026-12-0${id.last()}T09:00:00Z", "isRead" to read)
        }
        val main = signedInMain()
        val item = main.navigationView.menu.findItem(R.id.menu_information)
        // The badge is the item's action view, and its text should count the two unread items.
        awaitTrue { (item.actionView as? android.widget.TextView)?.text?.toString() == "2" }
        assertEquals("2", (item.actionView as android.widget.TextView).text.toString())

        main.navigationView.menu.performIdentifierAction(R.id.menu_information, 0)
        val list = StartRunner.follow(StartRunner.awaitStarted(main)!!).single()
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Waits for all three titles to show and for the server to have every item marked read,
        // which opening the list does.
        awaitTrue { StartRunner.visibleText(list).containsAll(listOf("Notice i-1", "Notice i-2", "Notice i-3")) && information.values.all { it["isRead"] == true } }
        // Newest first, following the publish days: i-3, then i-2, then i-1.
        assertEquals(listOf("Notice i-3", "Notice i-2", "Notice i-1"), (0 until 3).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.title).text.toString() })
        assertEquals(true, information.values.all { it["isRead"] == true })

        // Row 1 is i-2 in that order, so its detail is titled Notice i-2.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = StartRunner.follow(StartRunner.awaitStarted(list)!!).single()
        assertEquals("Notice i-2", detail.findViewById<Toolbar>(R.id.toolbar).title)
    }

    /**
     * Polls for up to 5 s, idling the main looper every 20 ms. It returns silently on timeout, and
     * callers assert afterwards.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun uploadWithUnsentScannerImagesShowsTheAlert() {
        val main = signedInMain()
        val component = (main.application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        kotlinx.coroutines.runBlocking {
            // Stores one unsent scanner capture through the app's own source, so upload finds
            // unsent images.
            component.createCapturedTelvaViaSource().storeAll(listOf(
                com.welrerio.domain.entity.CapturedTelvaVia.fromScanner("/tmp/front.jpg", null, nl.CultureSet(com.welrerio.domain.constant.JaldeRio.JA_JP), true)
            ))
        }
        main.navigationView.menu.performIdentifierAction(R.id.menu_upload, 0)
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s for the alert dialog fragment, because upload shows it asynchronously.
        while (main.supportFragmentManager.fragments.none { it is app.ui.common.MessageDialogFragment } && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The alert replaces the picker, so no activity may have been started.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<app.ui.common.MessageDialogFragment>().single()
        assertEquals(
            main.getString(R.string.main_alert_unsent_images_error_text),
            dialog.requireDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString(),
        )
    }
}
