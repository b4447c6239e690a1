package com.welrerio.start

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.MessageDialogFragment
import backend.BackendServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.welrerio.R
import com.welrerio.legacy.presentation.signin.DeviceAuthorizationQrScanActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Device authorization by QR code from the start: the sign-in screen's administrator settings,
 * the scan (the scanner is a device: its screen opens, and the decoded text comes back as the
 * capture manager returns it), the confirmation, and the result the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthorizationJobTest {

    companion object {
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

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Settings icon, "Authorize device" in its sheet, then the scanner with [scan] done on it. */
    private fun scan(screen: SignInActivity, scan: (DeviceAuthorizationQrScanActivity) -> Unit) {
        val clickable = StartRunner.composeNodes(screen).filter { SemanticsActions.OnClick in it.config }
        // The form's last control: the settings icon at its bottom end.
        clickable.last().config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("tag.administrator.settings")!!
        (sheet as DialogFragment).dialog!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        settle()

        val request = shadowOf(screen).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(DeviceAuthorizationQrScanActivity::class.java, request.intent).setup()
        scan(scanner.get())
        assertTrue(scanner.get().isFinishing)
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner.get()).resultCode, shadowOf(scanner.get()).resultIntent)
        scanner.pause().stop().destroy()
        settle()
    }

    /** What the scanner's capture manager returns when it decodes [text] from a QR code. */
    private fun decoded(scanner: Activity, text: String) {
        scanner.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null), null))
        scanner.finish()
    }

    private fun confirm(screen: SignInActivity) {
        val dialog = screen.supportFragmentManager.findFragmentByTag("tag.set.device.authorization.token") as MessageDialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun aScannedTokenAuthorizesTheDeviceOnce() {
        val screen = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        val code = """{"token":"c2VjcmV0LWRldmljZS1rZXk="}"""

        // Cancelled: nothing to confirm.
        scan(screen) { it.findViewById<View>(R.id.scan_cancel_button)!!.performClick() }
        assertNull(screen.supportFragmentManager.findFragmentByTag("tag.set.device.authorization.token"))

        scan(screen) { decoded(it, code) }
        confirm(screen)
        assertTrue(StartRunner.visibleText(screen).contains(screen.getString(R.string.device_authorization_completed_toast_text)))

        // The same code again: already authorized.
        scan(screen) { decoded(it, code) }
        confirm(screen)
        val shown = screen.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        assertEquals(
            screen.getString(R.string.qr_code_scan_already_authorized_dialog_text),
            (shown.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
    }
}
