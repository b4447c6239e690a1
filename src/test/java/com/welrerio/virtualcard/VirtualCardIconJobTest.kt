/*
 * Runs the icon flow under Robolectric with native graphics, against a backend server started once
 * with one account. Before each test the card record is reset to shared with no icon. The helpers
 * do four jobs: poll the main looper until a condition holds, search view trees for a visible
 * text, walk from the start chain to the card screen, and catch each activity started for a
 * result. Activities are built one at a time, so the tests pass each crop or tutorial result back
 * to the activity that started it with receiveResult. One test checks that a picked picture ends
 * up stored as a square image and that the URL is copied. The other checks that an unreadable file
 * cancels the crop.
 */
package com.welrerio.virtualcard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.canhub.cropper.CropImageView
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import state.IconSuggestDialogVisibility
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The virtual card's icon from the start (main's drawer, "My virtual card"): a user whose shared card has no icon taps
 * "Copy URL", which opens the icon tutorial first; an image picked there is cropped and sent, and the URL is copied.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VirtualCardIconJobTest {

    /**
     * Shared by both tests: the server and account are made once before any test and the server is
     * stopped after all of them; userId keys every table entry the tests set or read.
     */
    companion object {
        /**
         * The card record carries this URL, and the first test expects exactly this text on the
         * clipboard at the end.
         */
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

    /** The user's card, shared by [URL], and no icon. */
    @Before
    fun cardWithoutIcon() {
        // Runs before every test, so each one starts with no icon stored, and the second test's
        // null check cannot be met or broken by an upload from the first.
        backend.store.table("accountImages").remove("$userId/iconImage")
        // The record is replaced whole each time: shared, holding URL, with a received count of
        // zero.
        backend.store.table("myEcards")[userId] = mutableMapOf(
            "id" to "vc-1", "lastName" to "Yamada", "firstName" to "Taro", "companyName" to "Welrerio Inc.",
            "hasShared" to true, "ecardUrl" to mapOf("ecardUrl" to URL, "receivedCount" to 0),
        )
    }

    /** Runs the main looper a frame at a time until [done] holds (or 30 seconds pass, as on a busy machine). */
    private fun await(done: () -> Boolean) {
        // await never fails by itself: it stops when done holds or when the deadline passes, and
        // the caller's next assert or error reports a timeout.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass advances 16 ms of main-looper time, then sleeps 20 ms of real time so that
            // work on other threads can progress between frames.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search: a view that is not VISIBLE cuts off its whole subtree, so a matching
     * label inside a GONE layout is never returned. Only an exact match on the whole text counts.
     */
    private fun shown(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Pre-order flattening: each fragment comes before the fragments of its child manager, so a
     * fragment nested at any depth is found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** From main's drawer to the card tab, tapping "Copy URL" once the tab knows the card has no icon. */
    private fun copyUrl(): VirtualCardMainActivity {
        // Signs in with a token the backend issues for the user, so the followed start chain ends
        // at MainActivity, which the cast checks.
        StartRunner.signedIn(backend.store.issueToken(userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // Firing the drawer item makes main start the card screen; that intent is caught and built
        // into a real activity on the next line.
        main.navigationView.menu.performIdentifierAction(R.id.menu_virtual_card, 0)
        val screen = Robolectric.buildActivity(VirtualCardMainActivity::class.java, StartRunner.awaitStarted(main)!!).setup().get()
        val sharing = { fragments(screen.supportFragmentManager).filterIsInstance<UrlForSharingFragment>().firstOrNull() }
        // The tap must wait until the sharing fragment's dialog state is SHOULD_SHOW, which is the
        // tab knowing the card has no icon.
        await { sharing()?.virtualCardIconSuggestDialogStateStore?.state?.value == IconSuggestDialogVisibility.SHOULD_SHOW }
        await { shown(screen.window.decorView, "Copy URL") != null }
        (shown(screen.window.decorView, "Copy URL") ?: error("no Copy URL on ${StartRunner.visibleText(screen)}")).performClick()
        return screen
    }

    /** The activity of class [started] that [host] starts for a result, once it is started. */
    private fun requestOf(host: Activity, started: Class<*>? = null): Intent {
        // seen collects every class name taken while waiting, including null, for the error
        // message.
        var seen = emptyList<String?>()
        var request: Intent? = null
        await {
            // nextStartedActivityForResult removes the entry it returns, so a start of a different
            // class is dropped while waiting. When started is null, the first start is taken.
            request = shadowOf(host).nextStartedActivityForResult?.intent
            seen = seen + request?.component?.className
            request != null && (started == null || request!!.component?.className == started.name)
        }
        // If the deadline passes with no match, the error lists every class that was seen.
        return request ?: error("no ${started?.name} started from $host, started: $seen")
    }

    /** From the tutorial's upload button to the crop screen, the gallery answering with [picture]. */
    private fun pickIntoCrop(tutorial: IconRequestSettingTutorialActivity, picture: File): Pair<Intent, IconSettingCropActivity> {
        // The upload button opens a list dialog, and the row at position 1 is clicked.
        tutorial.findViewById<View>(R.id.registerButton).performClick()
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The first request started for a result is answered as a gallery would answer it:
        // RESULT_OK with the picture file's Uri as data.
        shadowOf(tutorial).receiveResult(requestOf(tutorial), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The tutorial then starts the crop screen for a result, and that request is built into a
        // real crop activity.
        val cropRequest = requestOf(tutorial)
        assertEquals(IconSettingCropActivity::class.java.name, cropRequest.component?.className)
        // The request is returned with the activity so the caller can hand the crop's result back
        // under the matching request.
        return cropRequest to Robolectric.buildActivity(IconSettingCropActivity::class.java, cropRequest).setup().get()
    }

    private fun tutorialOf(screen: VirtualCardMainActivity): Pair<Intent, IconRequestSettingTutorialActivity> {
        val request = requestOf(screen, IconRequestSettingTutorialActivity::class.java)
        return request to Robolectric.buildActivity(IconRequestSettingTutorialActivity::class.java, request).setup().get()
    }

    @Test
    fun anIconPickedInTheTutorialIsCroppedAndSentThenTheUrlIsCopied() {
        val screen = copyUrl()
        val (tutorialRequest, tutorial) = tutorialOf(screen)
        // An 800 by 600 RGB PNG is written to the tutorial's cache dir; it is not square, so the
        // square result checked later comes from the crop.
        val picture = File(tutorial.cacheDir, "gallery-photo.png").also { ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The host has no GPU to ask for the largest texture size: the crop view takes the size its library falls back to.
        val textureSize = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }
        // The library's static field is saved, set to 2048, and restored in finally, so other
        // tests in the same JVM see the old value even if the crop fails.
        val before = textureSize.getInt(null)
        textureSize.setInt(null, 2048)
        try {
            val (cropRequest, crop) = pickIntoCrop(tutorial, picture)
            // cropRect stays null until the crop view has loaded the picture.
            await { crop.findViewById<CropImageView>(R.id.cropImage).cropRect != null }
            val menu = crop.findViewById<Toolbar>(R.id.toolbar).menu
            // Fires the first toolbar menu item, which the following lines expect to finish the
            // crop with RESULT_OK.
            menu.performIdentifierAction(menu.getItem(0).itemId, 0)
            await { crop.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
            // The crop's code and data go back to the tutorial under cropRequest, which is the
            // step that makes the tutorial send the image.
            shadowOf(tutorial).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        } finally {
            textureSize.setInt(null, before)
        }

        // The stored upload is read back; the !! fails the test if nothing was stored.
        val kept = backend.store.table("accountImages")["$userId/iconImage"]!!["image"] as ByteArray
        // inJustDecodeBounds decodes only the dimensions into outWidth and outHeight, which must
        // be equal.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(kept, 0, kept.size, it) }
        assertEquals(size.outWidth, size.outHeight)
        assertEquals(true, tutorial.isFinishing)
        // Only the tutorial's result code is passed to the card screen, with no data.
        shadowOf(screen).receiveResult(tutorialRequest, shadowOf(tutorial).resultCode, null)
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        await { clipboard.primaryClip != null }
        assertEquals(URL, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aPictureThatCannotBeReadClosesTheCropScreenAndSendsNothing() {
        // The tutorial is reached the same way as in the first test.
        val (_, tutorial) = tutorialOf(copyUrl())
        // A text file with a .png name, which cannot be decoded as a picture.
        val notAPicture = File(tutorial.cacheDir, "notes.png").also { it.writeText("not a picture") }
        val (_, crop) = pickIntoCrop(tutorial, notAPicture)
        await { crop.isFinishing }
        // The crop ends canceled, and the icon entry removed in setup is still absent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).resultCode)
        assertNull(backend.store.table("accountImages")["$userId/iconImage"])
    }
}
