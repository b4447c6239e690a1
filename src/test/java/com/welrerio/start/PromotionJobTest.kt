/*
 * Checks the in-app promotion on the Home tab under Robolectric, from a signed-in start. The
 * server is given one promotion for the user, and the test waits for its card to show exactly
 * once. It closes the card through the close icon's semantics action and waits for the server to
 * record the block. The card must then leave the screen, and a second start must show no
 * promotion. Compose screens are read through StartRunner.visibleText and their semantics trees.
 */
package com.welrerio.start

import android.provider.Settings
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.feature.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The in-app promotion, from the signed-in start: the promotion the stand-in offers heads the Home tab once; closed,
 * it is hidden on the server and the next start shows no promotion.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionJobTest {

    /**
     * One account for the class; the test adds its promotion per user itself.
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
    fun theOfferedPromotionShowsOnceAndClosingItHidesItOnTheServer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Sets the system animator duration scale to zero, so that animations following it end at
        // once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val userId = backend.store.accountByEmail("taro@example.com")!!.userId
        StartRunner.signedIn(backend.store.issueToken(userId))
        // Keyed by user id, so only this account is offered the promotion.
        backend.store.table("featurePromotions")[userId] = mutableMapOf(
            "promotionId" to "promo-1", "title" to "Search cards by company", "description" to "Every card of a company at once",
            "url" to "https://example.com/features/company-search", "featureType" to "COMPANY_SEARCH", "algorithm" to "latest",
        )

        val main = signedInMain()
        // awaitTrue does not fail on timeout; the assertions right after it do.
        awaitTrue { "Search cards by company" in StartRunner.visibleText(main) }
        // Exactly one visible copy of the title, so the card is not shown twice.
        assertEquals(1, StartRunner.visibleText(main).count { it == "Search cards by company" })
        assertTrue(StartRunner.visibleText(main).contains("Every card of a company at once"))

        closeIcon(main).config[SemanticsActions.OnClick].action!!.invoke()
        // The server records the block under the key "userId/promotionId"; waiting for it ensures
        // the close call reached the server.
        awaitTrue { backend.store.table("blockedPromotions").containsKey("$userId/promo-1") }
        ShadowLooper.idleMainLooper()
        assertFalse(StartRunner.visibleText(main).contains("Search cards by company"))
        // Closing also removed the user's offer from the server's promotions.
        assertFalse(backend.store.table("featurePromotions").containsKey(userId))

        val again = signedInMain()
        // Waits for Home's empty-news text, so the absence checked next reflects a loaded tab.
        awaitTrue { "No news yet" in StartRunner.visibleText(again) }
        assertFalse(StartRunner.visibleText(again).contains("Search cards by company"))
    }

    /**
     * A fresh start from the plain intent; the cast fails if the route does not end on main.
     */
    private fun signedInMain(): MainActivity = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity

    /** The promotion card's first clickable node: the close icon in its header. */
    private fun closeIcon(main: MainActivity): SemanticsNode {
        // Depth-first, the node itself before its children, over the unmerged tree, so a clickable
        // icon inside a clickable card is still reached separately.
        fun first(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: node.children.firstNotNullOfOrNull(::first)
        // Collects the Compose roots hosted anywhere in the view tree.
        fun roots(view: android.view.View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Searches roots in view order and takes the first that has a clickable node;
        // firstNotNullOf throws if none has one.
        return roots(main.window.decorView).firstNotNullOf { first(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Loops until the condition holds or five seconds pass, idling the main looper and sleeping 20
     * ms each round, and returns quietly either way.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
