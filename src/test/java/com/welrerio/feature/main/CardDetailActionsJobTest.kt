/*
 * Seeds two business cards for one account, signs in through the sign-in screen, opens the Cards
 * tab and then the detail of the Acme Trading card. The delete menu item is answered first with
 * the negative button and then with the positive one. After each answer the test checks the
 * backend table and the detail's state, and after the confirmed delete it also checks the result
 * extra. Reselecting the tab then shows that only the other card is still listed. The tall-screen
 * qualifier gives the window room to lay out both rows. The await loop idles the main looper but
 * does not assert, so the checks follow each wait.
 */
package com.welrerio.feature.main

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.common.MessageDialogFragment
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.start.StartRunner
import galdaria.GaldaRiaFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import smartlock.SmartLockAction

/** The card detail's toolbar actions, from the launcher signed in through the Cards tab. */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CardDetailActionsJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // Each entry pairs a card id with a last name and company name. groupKey is the last
            // name's first letter, and each card's personId is derived from its id.
            for ((id, name) in listOf("card-1" to ("Suzuki" to "Acme Trading"), "card-2" to ("Kato" to "Blue Harbor"))) {
                backend.store.table("bizCards")[id] = mutableMapOf<String, Any?>("id" to id, "userId" to me, "personId" to "person-$id",
                    "lastName" to name.first, "firstName" to "Hanako", "companyName" to name.second, "entryStatus" to "AVAILABLE",
                    "isResigned" to false, "isEcardExchanged" to false, "groupKey" to name.first.take(1),
                    "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the main looper until [done] holds, or 15 s pass. */
    private fun await(done: () -> Boolean) {
        // Unlike a failing wait, this loop just stops at the 15 s deadline. The assertions after
        // it report the failure.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * This is a substring match over every visible text, so the company name may sit inside a
     * longer label.
     */
    private fun shows(activity: Activity, company: String) = StartRunner.visibleText(activity).any { company in it }

    /** Answers the detail's delete confirmation with [button]. */
    private fun answerDelete(detail: TelvaViaDetailActivity, button: Int) {
        // The main looper is idled after the menu click so the dialog fragment is added before it
        // is looked up by tag. The cast fails if no confirmation was shown.
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        ShadowLooper.idleMainLooper()
        val confirm = detail.supportFragmentManager.findFragmentByTag("tag.delete.biz.card") as MessageDialogFragment
        (confirm.dialog as AlertDialog).getButton(button).performClick()
        // Idling again lets the button's click handling and any request it starts get under way
        // before the caller checks the result.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aConfirmedDeleteRemovesTheCardAndTheCardsTabNoLongerListsIt() {
        // Nothing has been signed in at this point, so the start chain is expected to end on the
        // sign-in screen.
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        // These credentials match the seeded account.
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        val main = StartRunner.follow(StartRunner.awaitStarted(signIn)!!).last() as MainActivity
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.navigation_telvavia_list
        await { shows(main, "Acme Trading") && shows(main, "Blue Harbor") }

        // single requires exactly one GaldaRiaFragment among the main screen's fragments.
        val list = (main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment).binding!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> ArrayList<View>().also { row.findViewsWithText(it, "Acme Trading", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        val detail = StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as TelvaViaDetailActivity
        await { shows(detail, "Acme Trading") }

        // Cancelling must leave the detail open and the card row in the backend.
        answerDelete(detail, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(detail.isFinishing)
        assertTrue("card-1" in backend.store.table("bizCards"))

        answerDelete(detail, DialogInterface.BUTTON_POSITIVE)
        await { detail.isFinishing }
        assertTrue(detail.isFinishing)
        assertFalse("card-1" in backend.store.table("bizCards"))
        // The detail returns the deleted card's id as its result.
        assertEquals("card-1", shadowOf(detail).resultIntent.getStringExtra("KEY_BIZ_CARD_ID"))

        // Switching away and back makes the Cards tab show its list again after the delete.
        tabs.selectedItemId = R.id.navigation_home
        tabs.selectedItemId = R.id.navigation_telvavia_list
        await { shows(main, "Blue Harbor") }
        assertTrue(shows(main, "Blue Harbor"))
        assertFalse(StartRunner.visibleText(main).toString(), shows(main, "Acme Trading"))
    }
}
