package com.welrerio.start

import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import app.persondetail.ui.ContactDetailHost
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.telvavia.model.DefaultTab
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import simplesearch.SimpleSearchRouter
import java.util.Locale

/**
 * The Hilt side of the object graph: person detail, opened by the launcher from a tapped "viewed
 * your card" notification, attaches its two Hilt pages (person info and own card) through its
 * activity's Hilt component; the person info page draws the sections of its injected view models.
 * Simple search, opened by its intent, is injected by its Hilt activity component.
 */
@RunWith(RobolectricTestRunner::class)
class HiltPagesJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("bizCards")["card-7"] = mutableMapOf("id" to "card-7", "personId" to "p-7")
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "departmentName" to "Sales", "title" to "Manager",
                "tel" to "03-1234-5678", "personViewerLink" to "https://example.com/p-7",
                "isEcardExchanged" to false, "isResigned" to false,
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
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Test
    fun personDetailAttachesItsHiltPages() {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"viewed your card"}""",
            "category" to "NOTIFICATION_VIEWED_BY_OTHER",
            "action-display" to "PERSON_DETAIL",
            "action-disp-arg" to "card-7",
        )
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })).setup().get()
        val opened = StartRunner.awaitStarted(dispatch)!!
        assertEquals(PersonDetailActivity::class.java.name, opened.component!!.className)

        // The first layout pass attaches both pages through the activity's Hilt component.
        val detail = Robolectric.buildActivity(PersonDetailActivity::class.java, opened).setup().get()
        val pages = detail.supportFragmentManager.fragments
        val info = pages.filterIsInstance<ContactDetailHost>().single()
        val own = pages.filterIsInstance<OwnTelvaViaFragment>().single()
        // Both pages are injected by the fragment component; the person info page's section view models
        // come from Hilt's view model factory, and its list draws their sections.
        assertNotNull(own.ownTelvaViaViewModel)
        assertNotNull(own.view)
        assertTrue(info.viewModel.userId.isNotEmpty())
        val list = info.requireView() as RecyclerView
        assertTrue(list.adapter!!.itemCount > 0)
        assertTrue(list.childCount > 0)
        assertTrue(StartRunner.visibleText(detail).containsAll(listOf("Person", "My cards")))
    }

    @Test
    fun simpleSearchOpensInjectedByItsHiltComponent() {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        // Simple search is the Japanese-locale search; elsewhere it hands over to advanced search.
        Locale.setDefault(Locale.JAPAN)
        try {
            val route = StartRunner.follow(SimpleSearchRouter(app).createIntent(DefaultTab.ALL))

            val search = route.single() as SimpleSearchActivity
            assertTrue(!search.isFinishing)
            // Its injected recently-viewed fetch asked the stand-in, and the screen drew its sections.
            assertTrue(backend.requests.any { it.path.endsWith("bizCards/viewed") })
            assertTrue(backend.requests.any { it.path.endsWith("companiesV2/viewed") })
            val shown = StartRunner.visibleText(search)
            assertTrue(shown.toString(), "Advanced search" in shown)
            assertTrue(shown.toString(), "No recently viewed items" in shown)
        } finally {
            Locale.setDefault(Locale.US)
        }
    }
}
