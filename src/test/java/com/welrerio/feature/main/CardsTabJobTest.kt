package com.welrerio.feature.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import smartlock.SmartLockAction

/**
 * The Cards tab, from the launcher signed in: it lists the cards the backend holds for the user,
 * and a tapped card opens its detail.
 */
// A tall screen, so that every card row of the list is laid out.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CardsTabJobTest {

    companion object {
        private lateinit var backend: BackendServer

        private fun card(id: String, userId: String, lastName: String, companyName: String) = mutableMapOf<String, Any?>(
            "id" to id, "userId" to userId, "personId" to "person-$id", "lastName" to lastName, "firstName" to "Hanako",
            "companyName" to companyName, "entryStatus" to "AVAILABLE", "isResigned" to false, "isEcardExchanged" to false,
            "groupKey" to lastName.take(1), "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z",
        )

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            val other = backend.store.addAccount("jiro@example.com", "other-horse", "Jiro Sato").userId
            val cards = backend.store.table("bizCards")
            cards["card-1"] = card("card-1", me, "Suzuki", "Acme Trading")
            cards["card-2"] = card("card-2", me, "Kato", "Blue Harbor")
            cards["card-3"] = card("card-3", other, "Ogawa", "Elsewhere Inc")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds on the screen's visible text, or 5 s pass. */
    private fun awaitText(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            val text = StartRunner.visibleText(activity)
            if (done(text) || System.currentTimeMillis() > end) return text
            Thread.sleep(20)
        }
    }

    @Test
    fun theCardsTabListsTheUsersCardsAndATappedCardOpensItsDetail() {
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.loginActionCreator.execute("taro@example.com", "correct-horse", true, SmartLockAction.DisabledAction)
        val main = StartRunner.follow(StartRunner.awaitStarted(signIn)!!).last() as MainActivity

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        val shown = awaitText(main) { text -> text.any { "Acme Trading" in it } && text.any { "Blue Harbor" in it } }

        assertTrue(shown.toString(), shown.any { "Suzuki" in it } && shown.any { "Kato" in it })
        assertFalse(shown.any { "Elsewhere Inc" in it })

        val list = (main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment).binding!!.recyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { row -> texts(row).any { "Acme Trading" in it } }
        row.performClick()
        val detail = StartRunner.awaitStarted(main)!!

        assertEquals(TelvaViaDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("card-1", detail.getStringExtra(TelvaViaDetailActivity.KEY_BIZ_CARD_ID))
        assertTrue(StartRunner.follow(detail).last() is TelvaViaDetailActivity)
    }
}
