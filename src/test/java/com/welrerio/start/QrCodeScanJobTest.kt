package com.welrerio.start

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import galdaria.GaldaRiaFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The QR code scan in the camera from the signed-in start: the camera's mode switch shows the QR page, whose
 * scanner hands each decoded text to the take-in; a virtual card URL's card is taken in and its person detail opens,
 * other text is refused with the app's message.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeScanJobTest {

    companion object {
        private const val URL = "https://ap.service.example/virtual_cards/vc-7?token=tok-7"
        private lateinit var backend: BackendServer
        private lateinit var taro: String
        private lateinit var hanako: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            taro = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            hanako = backend.store.addAccount("hanako@example.com", "battery-staple", "Hanako Sato").userId
            // Hanako's card, shared by URL with no limits.
            backend.store.table("myEcards")[hanako] = mutableMapOf(
                "id" to "vc-7", "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading",
                "hasShared" to true, "ecardUrl" to mapOf("ecardUrl" to URL, "receivedCount" to 0),
            )
            backend.store.table("ecardTokens")["tok-7"] = mutableMapOf("userId" to hanako, "ecardId" to "vc-7")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var scanner: DecoratedBarcodeView? = null

    /** The zxing scanner's camera thread is stopped, so that no later test meets it. */
    @After
    fun pauseTheScanner() {
        scanner?.pause()
        ShadowLooper.idleMainLooper()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Signed in as Taro, the card list's register button, then the camera's mode switch: the QR page. */
    private fun openTheQrPage(): Pair<CameraActivity, QRCodeScanFragment> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        StartRunner.signedIn(backend.store.issueToken(taro))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment
        tab.binding!!.registerButton.performClick()
        val route = StartRunner.follow(StartRunner.awaitStarted(main)!!)
        val permission = route.filterIsInstance<HandleCameraPermissionAndTutorialActivity>().single()
        val tutorial = route.last()
        tutorial.findViewById<View>(R.id.skip_button).performClick()
        shadowOf(permission).receiveResult(tutorial.intent, Activity.RESULT_CANCELED, null)
        val camera = StartRunner.follow(StartRunner.awaitStarted(permission)!!).single() as CameraActivity

        camera.binding.buttonSwitchCameraMode.performClick()
        ShadowLooper.idleMainLooper()
        val page = camera.supportFragmentManager.findFragmentByTag("QRCodeScanFragment") as QRCodeScanFragment
        scanner = page.binding.decoratedBarcodeView
        assertTrue(page.isResumed)
        assertEquals(View.GONE, camera.binding.btCapture.visibility)
        return camera to page
    }

    /** [text] as zxing hands a decoded QR code to the page's callback. */
    private fun scan(page: QRCodeScanFragment, text: String) =
        page.barcodeCallback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

    @Test
    fun aScannedCardUrlIsTakenInAndItsPersonShownAndOtherTextRefused() {
        val (camera, page) = openTheQrPage()

        // Text that is no URL: the app says it is no virtual card, and takes nothing in.
        scan(page, "Lunch on Friday")
        fun message() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
        waitUntil { message() != null }
        val refused = message()!!
        assertEquals("This QR code is not a virtual card.", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(backend.store.table("bizCards").values.none { it["userId"] == taro })
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Hanako's card URL: her card is Taro's now, and its person detail opens.
        scan(page, URL)
        val opened = StartRunner.awaitStarted(camera)!!
        assertEquals(PersonDetailActivity::class.java.name, opened.component!!.className)
        val taken = backend.store.table("bizCards").values.single { it["userId"] == taro }
        assertEquals(listOf("Sato", "Hanako", "Example Trading"), listOf(taken["lastName"], taken["firstName"], taken["companyName"]))
        val detail = StartRunner.follow(opened).first() as PersonDetailActivity
        waitUntil { "Example Trading" in StartRunner.visibleText(detail) }
    }
}
