package com.welrerio.virtualcard

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Sharing the user's virtual card from the start (main's drawer, "My virtual card", the card tab's URL sharing
 * section): its QR code, and sharing its URL off and on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VirtualCardSharingJobTest {

    companion object {
        private const val URL = "https://ap.service.example/virtual_cards/x-1?token=tok-1"
        private lateinit var backend: BackendServer
        private lateinit var userId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** The user's card, shared by [URL] with no limits. */
    @Before
    fun sharedCard() {
        backend.store.table("myEcards")[userId] = mutableMapOf(
            "id" to "vc-1", "lastName" to "Yamada", "firstName" to "Taro", "companyName" to "Welrerio Inc.",
            "hasShared" to true, "ecardUrl" to mapOf("ecardUrl" to URL, "receivedCount" to 0),
        )
        backend.store.table("ecardTokens")["tok-1"] = mutableMapOf("userId" to userId, "ecardId" to "vc-1")
        // The user has an icon, with its time as an upload keeps it (the sign-in's account reads the latest).
        val icon = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, icon)
        backend.store.table("accountImages")["$userId/iconImage"] = mutableMapOf("image" to icon.toByteArray(), "updated" to "2026-01-01T09:00:00+09:00")
    }

    private fun virtualCardScreen(): VirtualCardMainActivity {
        StartRunner.signedIn(backend.store.issueToken(userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_virtual_card, 0)
        val intent = StartRunner.awaitStarted(main)!!
        return Robolectric.buildActivity(VirtualCardMainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper a frame at a time until [done] holds (or 30 seconds pass, as on a busy machine). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Taps the shown view whose text is [text], once it is shown. */
    private fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        await { find(activity.window.decorView) != null }
        (find(activity.window.decorView) ?: error("no \"$text\" on ${StartRunner.visibleText(activity)}")).performClick()
    }

    private fun sharedUrl(): Any? = backend.store.table("myEcards")[userId]!!["ecardUrl"]

    @Test
    fun theQrCodeEncodesTheCardsExchangeUrl() {
        val screen = virtualCardScreen()
        tap(screen, "Open your card")
        await { screen.getNavController().currentDestination?.id == R.id.destination_qr_code }
        val code = { screen.findViewById<ImageView>(R.id.qrCodeImageView)?.drawable as? BitmapDrawable }
        await { code() != null }
        val bitmap = code()!!.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(URL, read.text)
    }

    /**
     * Stopping and sharing again. The card tab's "Stop sharing" and its URL section's "Share URL" (the share sheet)
     * show until the tab has the unshare's result, a moment after the stand-in has it: the header's "Share URL" (the
     * settings) is tapped once "Stop sharing" is gone.
     */
    @Test
    fun sharingTheUrlTurnsOffAndOnOnTheBackend() {
        val screen = virtualCardScreen()
        tap(screen, "Stop sharing")
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { sharedUrl() == null && StartRunner.visibleText(screen).none { it == "Stop sharing" } }
        assertNull(sharedUrl())

        tap(screen, "Share URL")
        await { screen.getNavController().currentDestination?.id == R.id.destination_url_sharing_security_setting }
        val share = { screen.findViewById<View>(R.id.shareUrlButton) }
        await { share()?.isShown == true }
        (share() ?: error("no share button on ${StartRunner.visibleText(screen)}")).performClick()
        await { sharedUrl() != null }
        val url = (sharedUrl() as Map<*, *>)["ecardUrl"] as String
        assertNotEquals(URL, url)
        assertEquals("vc-1", backend.store.table("ecardTokens")[url.substringAfter("token=")]?.get("ecardId"))
    }
}
