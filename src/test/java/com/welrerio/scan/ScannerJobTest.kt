/*
 * Drives the scanner flow end to end under Robolectric: a signed-in start reaches the main screen,
 * the drawer's scan item starts the connect screen, and that screen starts the scan screen. Each
 * next screen is taken from the intent the previous one started and is then built by the test with
 * Robolectric. The scanner library reads its cards from the folder named by a system property, so
 * the first test points that property at a temporary folder and writes PNG files into it as the
 * cards in the feeder. Both tests share the backend in the companion. Dialog texts are read
 * through alert, and work on other threads is waited out through awaitTrue.
 */
package com.welrerio.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import broadcast.DetailState
import com.fujitsu.pfu.mobile.device.PFUDeviceManager
import com.welrerio.domain.constant.InputSource
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.scan.activity.ConnectActivity
import com.welrerio.scan.activity.ScanActivity
import com.welrerio.start.StartRunner
import app.di4.createCapturedTelvaViaSource
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The Wi-Fi scanner from the signed-in start: with the company's ScanSnap link on, the main drawer's scanner item
 * opens the setup, which finds and connects the scanner (the ScanSnap stand-in feeding a folder's images); a scan
 * with an empty feeder shows the scanner's error, a scan of two cards shows them counted, and once the scanner is
 * off the pages come back to main, which stores them as captured cards and opens their sending.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend and its one account are set up once for the class; each test signs that
            // account in by issuing a token for its userId.
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Clearing the folder property after the class means later classes in the same JVM do
            // not inherit a folder that TemporaryFolder has already deleted.
            backend.stop()
            System.clearProperty(PFUDeviceManager.FOLDER_PROPERTY)
        }
    }

    /**
     * A fresh temporary folder for each test, deleted after it; the first test's scanner folder
     * and the second test's card file are made in it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter rather than a stored value, because Robolectric gives each test its own application
     * instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the main looper (and the scanner's background tasks) until [condition] holds, for up to 20 s. */
    private fun awaitTrue(condition: () -> Boolean) {
        // The 20 000 ms deadline is real time. Each pass idles the main looper for 50 ms of
        // virtual time and also sleeps 50 ms of real time, so threads outside the looper get to
        // run too. That allows at most about 200 passes (20 000 / (50 + 50)).
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // The condition is checked once more after the loop, so a timeout fails here as an
        // assertion instead of returning quietly.
        assertTrue(condition())
    }

    /** The message of the scanner alert shown under [tag], once it shows. */
    private fun alert(activity: FragmentActivity, tag: String): String {
        // The as? and ?. chain counts a missing fragment, a fragment that is not a DialogFragment,
        // or a dialog not yet created as not shown, instead of throwing.
        awaitTrue { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
        // android.R.id.message is the message view of the platform's alert layout, so only the
        // body text is returned, not the title.
        return dialog.findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun image(name: String) {
        // Writes a blank 91×55 RGB image as a PNG into the scanner folder. The property must
        // already be set, and each call adds one card to the feeder.
        ImageIO.write(BufferedImage(91, 55, BufferedImage.TYPE_INT_RGB), "png", File(System.getProperty(PFUDeviceManager.FOLDER_PROPERTY), name))
    }

    @Test
    fun theDrawersScannerConnectsScansTwoCardsAndHandsThemToSending() {
        // The scanner folder is named before anything starts, so the scanner code finds it when
        // the setup connects; stopBackend clears the property again.
        System.setProperty(PFUDeviceManager.FOLDER_PROPERTY, folder.newFolder("iX500-0001").path)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The connectivity shadow reports an active, connected network of TYPE_WIFI, so any check
        // of the active network sees Wi-Fi up.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // commit() writes synchronously, so the link flag is in place before the main screen reads
        // it; the scan item's visibility is asserted right after.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key.scansnap.ix500se.link.enabled", true).commit()
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // follow returns every activity on the route it walked; the last one must be the main
        // screen, or the cast fails.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        assertTrue(main.navigationView.menu.findItem(com.welrerio.R.id.menu_scan).isVisible)

        // Acts as a tap on the drawer item. The started intent is only fetched from main, not
        // opened, so the test builds ConnectActivity from it itself.
        main.navigationView.menu.performIdentifierAction(com.welrerio.R.id.menu_scan, 0)
        val connectIntent = StartRunner.awaitStarted(main)!!
        assertEquals(ConnectActivity::class.java.name, connectIntent.component!!.className)
        // setup() runs create, start, resume and visible, so the footer button and the first
        // fragment exist.
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, connectIntent).setup().get()
        val next = connect.findViewById<Button>(R.id.footer_button_next)
        next.performClick()
        next.performClick()
        // Idling after the two next clicks applies any fragment changes they posted before
        // ConnectFragment is looked up; first {} throws if it is not attached.
        shadowOf(Looper.getMainLooper()).idle()
        connect.supportFragmentManager.fragments.first { it is com.welrerio.scan.fragment.ConnectFragment }
            .requireView().findViewById<TextView>(R.id.fragment_page_link_text).performClick()
        // alert waits until the dialog under this tag shows, then returns its message.
        assertEquals("Connected to the scanner.", alert(connect, "com.welrerio.scan.Connected"))
        next.performClick()
        // connectIntent is kept because main later receives the scan's pages as the result of this
        // request.
        val scanIntent = StartRunner.awaitStarted(connect)!!
        assertEquals(ScanActivity::class.java.name, scanIntent.component!!.className)
        // The controller is kept so that the same activity can be recreated later, as on a
        // rotation.
        val controller = Robolectric.buildActivity(ScanActivity::class.java, scanIntent).setup()
        val scan = controller.get()
        val scanNext = scan.findViewById<Button>(R.id.footer_button_next)
        scanNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing in the feeder: the scanner's error, and no page.
        val start = scan.findViewById<Button>(R.id.activity_scan_start_button)
        // With the folder still empty, start yields the no-card alert, and next stays disabled
        // because no page exists.
        start.performClick()
        assertEquals("There is no card in the scanner.", alert(scan, "com.welrerio.scan.Continuable"))
        assertFalse(scanNext.isEnabled)

        // Two images make two pages, and the counter shows 2 as "002".
        image("card-1.png")
        image("card-2.png")
        start.performClick()
        awaitTrue { scan.findViewById<TextView>(R.id.activity_scan_count_text).text.toString() == "002" }
        assertTrue(scanNext.isEnabled)
        scanNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the pages are handed on, next turns disabled again.
        assertFalse(scanNext.isEnabled)

        // The scanner is switched off: the setup says so and lets the pages go.
        DetailState.getInstance(app).sendBroadcast(Intent("com.fujitsu.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg"))
        // The disconnected alert must show under its own tag on the scan screen.
        assertEquals("Disconnected from the scanner.", alert(scan, "com.welrerio.scan.Disconnected"))
        // The screen turns (recreated from its saved state) and still hands on both pages.
        val turned = controller.recreate().get()
        turned.findViewById<Button>(R.id.footer_button_next).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(turned).resultCode)

        // The result is delivered to main as the answer to connectIntent, because main started the
        // connect screen, not the scan screen; main then starts the sending screen.
        shadowOf(main).receiveResult(connectIntent, Activity.RESULT_OK, shadowOf(turned).resultIntent)
        val sending = StartRunner.awaitStarted(main)!!
        assertEquals(CapturedTelvaViaSettingActivity::class.java.name, sending.component!!.className)
        assertEquals(InputSource.SCANNER, sending.getSerializableExtra("key.input.source"))
        val component = (app as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        // Two scanner cards are expected, one per PNG written. runBlocking is needed because the
        // repository call suspends.
        assertEquals(2, runBlocking { component.createCapturedTelvaViaSource().repository.queryBySource(InputSource.SCANNER) })
        // The setup closed itself when the scan opened (the scanner's connection lives on in the shared ScannerManager).
        assertTrue(connect.isFinishing)
    }

    @Test
    fun scannedCardsWaitingToBeSentKeepTheScannerClosed() {
        // Uses a different link preference key from the first test and never sets the folder
        // property; the scan item must be refused before any scanner code runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key.scansnap.ix100.link.enabled", true).commit()
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val component = (app as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        // One scanner card is stored before the main screen starts, so it is already waiting
        // unsent when the drawer item is used.
        val waiting = com.welrerio.domain.entity.CapturedTelvaVia.fromScanner(folder.newFile("card.png").path, null,
            nl.CultureSet(com.welrerio.domain.constant.JaldeRio.EN_US), true)
        runBlocking { component.createCapturedTelvaViaSource().storeAll(listOf(waiting)) }
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity

        main.navigationView.menu.performIdentifierAction(com.welrerio.R.id.menu_scan, 0)
        // A null from awaitStarted means no screen was started. single() then requires exactly one
        // MessageDialogFragment, holding the unsent-images text.
        assertEquals(null, StartRunner.awaitStarted(main))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<app.ui.common.MessageDialogFragment>().single().dialog!!
        assertEquals(main.getString(com.welrerio.R.string.main_alert_unsent_images_error_text),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
