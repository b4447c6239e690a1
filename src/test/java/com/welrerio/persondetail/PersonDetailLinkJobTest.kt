package com.welrerio.persondetail

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import app.persondetail.ui.ContactDetailHost
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Person detail laid out from the start: a tapped "viewed your card" notification names a card; the launcher
 * opens person detail over main, whose info page draws its sections and whose own card page shows the card of
 * the person that the stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailLinkJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            val card = mapOf(
                "personId" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading",
                "departmentName" to "Sales", "title" to "Manager", "registeredTime" to "2026-12-01T09:00:00Z",
            )
            backend.store.table("bizCards")["card-7"] = (card + ("id" to "card-7")).toMutableMap()
            // An older card of the same person, from before a move.
            backend.store.table("bizCards")["card-8"] = (card + mapOf("id" to "card-8", "companyName" to "Old Works",
                "registeredTime" to "2020-04-01T09:00:00Z")).toMutableMap()
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "departmentName" to "Sales", "title" to "Manager",
                "personViewerLink" to "https://example.com/p-7", "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf(
                    "userId" to "u-1", "userName" to "Taro Yamada",
                    "telvaVia" to mapOf(
                        "telvaViaId" to "card-7", "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE",
                        "lastUpdateTime" to "2026-12-01T09:00:00Z",
                    ),
                ),
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        private fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /** Person detail of card-7's person, opened from a tapped "viewed your card" notification, its own card shown. */
    private fun openedDetail(): PersonDetailActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"viewed your card"}""",
            "category" to "NOTIFICATION_VIEWED_BY_OTHER",
            "action-display" to "PERSON_DETAIL",
            "action-disp-arg" to "card-7",
        )

        val route = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))

        assertEquals(listOf(DispatchActivity::class.java, PersonDetailActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        val detail = route[1] as PersonDetailActivity
        val own = detail.supportFragmentManager.fragments.filterIsInstance<OwnTelvaViaFragment>().single()
        waitFor { own.ownTelvaViaViewModel.fullName.value != null }
        own.requireView().run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return detail
    }

    @Test
    fun aCardsPersonOpensLaidOutWithTheirCard() {
        val detail = openedDetail()
        val own = detail.supportFragmentManager.fragments.filterIsInstance<OwnTelvaViaFragment>().single()

        // The header names the person; the info page draws its sections; the own card page shows the person's
        // first card of the two the stand-in holds.
        val shown = StartRunner.visibleText(detail)
        assertTrue(shown.toString(), shown.any { "Hanako" in it && "Sato" in it })
        val info = detail.supportFragmentManager.fragments.filterIsInstance<ContactDetailHost>().single()
        assertTrue((info.requireView() as RecyclerView).childCount > 0)
        assertEquals(listOf("card-7", "card-8"), own.ownTelvaViaViewModel.cards!!.map { it.telvaViaId }.sorted())
        val card = own.requireView()
        assertEquals(own.ownTelvaViaViewModel.cards!![0].companyName, card.findViewById<TextView>(R.id.ownCardCompanyText)!!.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.ownCardNameText)!!.text.let { "Hanako" in it && "Sato" in it })
        assertTrue(backend.requests.any { it.path.endsWith("persons/p-7/ownBizCards") })
    }
}
