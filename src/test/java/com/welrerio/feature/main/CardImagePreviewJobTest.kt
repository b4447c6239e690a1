/*
 * Seeds a BackendServer with one account, one card and a PNG front image for that card, then
 * drives the app through StartRunner from the start: sign-in, the main screen's card tab, the
 * card's detail, and the full-screen preview. Each screen is reached by following the intent that
 * the previous screen started. waitUntil pumps the main looper between steps because the list and
 * images load off the main thread. The assertions check that each image view received a drawable,
 * and that the backend saw an image request with size M for the detail and one with size L and
 * side FRONT for the preview.
 */
package com.welrerio.feature.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.start.StartRunner
import galdaria.GaldaRiaFragment
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.awt.image.BufferedImage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import smartlock.SmartLockAction

/**
 * A card's image from the start: the Cards tab's card opens its detail, which shows the card's image from the
 * backend stand-in; a tap on it opens the image full screen.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CardImagePreviewJobTest {

    /**
     * The server and its seeded rows are shared by every test in the class, so they live in the
     * companion and are created once.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The test later reads backend.requests, so the app's calls must reach this instance,
            // and it must be seeded before the first screen starts.
            backend = BackendServer.start()
            // The returned userId becomes the card's owner, which ties the card to the account the
            // test signs in with.
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // The company name in this row is the text the test later uses to find the list row
            // and wait for the list.
            backend.store.table("bizCards")["card-1"] = mutableMapOf("id" to "card-1", "userId" to me, "personId" to "person-1",
                "lastName" to "Suzuki", "firstName" to "Hanako", "companyName" to "Acme Trading", "entryStatus" to "AVAILABLE",
                "isResigned" to false, "isEcardExchanged" to false, "groupKey" to "S",
                "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z")
            // A blank 910×550 RGB image encoded as PNG; its pixels don't matter, only that it
            // decodes so the ImageView gets a drawable.
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(910, 550, BufferedImage.TYPE_INT_RGB), "png", it) }
            // The key joins the card id and a side, the same side that the preview's request is
            // asserted to ask for.
            backend.store.table("bizCardImages")["card-1/FRONT"] = mutableMapOf("image" to png.toByteArray())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Collects the text of every TextView under the view, depth first; any other non-group view
     * adds nothing. Used to pick a list row by the company name it shows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds, or 15 s pass. */
    private fun waitUntil(done: () -> Boolean) {
        // Wall-clock deadline; on timeout the loop simply ends, and the assertion that follows is
        // what fails.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs main-thread work that background loads have posted, such as binding a decoded
            // image.
            ShadowLooper.idleMainLooper()
            // Lets background threads progress before the next check.
            Thread.sleep(20)
        }
    }

    @Test
    fun theDetailsCardImageOpensFullScreen() {
        // With no one signed in, following the start intent is expected to end on the sign-in
        // screen; the cast fails the test otherwise.
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        // awaitStarted gives the intent that sign-in started after login; `!!` fails the test if
        // none was started.
        val main = StartRunner.follow(StartRunner.awaitStarted(signIn)!!).last() as MainActivity
        // Selecting the bottom-navigation item switches to the card list, which then loads from
        // the server.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        waitUntil { StartRunner.visibleText(main).any { "Acme Trading" in it } }
        // single() requires exactly one such fragment, and binding!! requires its view to exist
        // when the row is looked up.
        val list = (main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment).binding!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.single { row -> texts(row).any { "Acme Trading" in it } }.performClick()
        // The row's click starts the detail, and following that intent gives the detail activity.
        val detail = StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as TelvaViaDetailActivity

        val cardImage = detail.findViewById<ImageView>(R.id.telvaViaImage)
        // The drawable is set only once the image has been fetched and decoded.
        waitUntil { cardImage.drawable != null }
        // The detail's image fetch for card-1 must have used size M.
        assertTrue(backend.requests.any { it.path.endsWith("bizCards/card-1/image") && it.queryParam("size") == "M" })
        cardImage.performClick()
        // The image's click starts the preview screen.
        val preview = StartRunner.follow(StartRunner.awaitStarted(detail)!!).last() as TelvaViaImagePreviewActivity

        waitUntil { preview.binding.telvaViaImage.drawable != null }
        assertTrue(preview.binding.telvaViaImage.drawable != null)
        // The error layout stays hidden when the image loads.
        assertEquals(View.GONE, preview.binding.errorLayout.visibility)
        // The preview must have fetched a larger size (L) for the front side.
        assertTrue(backend.requests.any { it.path.endsWith("bizCards/card-1/image") && it.queryParam("size") == "L" && it.queryParam("side") == "FRONT" })
    }
}
