/*
 * Opens person detail from a "viewed your card" notification under Robolectric, against a backend
 * seeded once with the signed-in account, card-7 and its person p-7. The test builds
 * DispatchActivity from the notification intent, pumps the looper until it finishes and drains the
 * intents it started. It checks they are person detail and then main, and builds person detail
 * only up to resume. After waiting for the company name to fill, it checks the header text and the
 * request that looked up card-7's person.
 */
package com.welrerio.persondetail

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Person detail from the start: a tapped "viewed your card" notification names a card; the launcher
 * opens person detail over main, which finds the card's person on the backend stand-in and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // The new userId isn't kept here; the test finds it again by email.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            // The card row holds only its id and personId, enough for the lookup from card to
            // person.
            backend.store.table("bizCards")["card-7"] = mutableMapOf("id" to "card-7", "personId" to "p-7")
            // Department "Sales" and title "Manager" are expected together as a single "Sales
            // Manager" text on screen.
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

    /**
     * A getter, so each use fetches the application context afresh.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Test
    fun aCardViewedNotificationOpensThePersonOfTheCard() {
        // The !! fails at once if the seeded account is missing.
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        StartRunner.signedIn(token)
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"viewed your card"}""",
            "category" to "NOTIFICATION_VIEWED_BY_OTHER",
            "action-display" to "PERSON_DETAIL",
            "action-disp-arg" to "card-7",
        )

        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })).setup().get()
        // The loop ends when dispatch finishes or after 5 s. The check on the started intents
        // below catches a dispatch that never finished.
        val wait = System.currentTimeMillis() + 5000
        while (!dispatch.isFinishing && System.currentTimeMillis() < wait) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Drains the started intents in start order until nextStartedActivity returns null.
        val started = generateSequence { shadowOf(dispatch).nextStartedActivity }.toList()

        // The launcher rebuilds the task: person detail of the card's person on top of main (the top comes first).
        assertEquals(listOf(PersonDetailActivity::class.java.name, MainActivity::class.java.name), started.map { it.component!!.className })
        // The screen is created, not drawn: a layout pass attaches its pages, and the own card page's
        // layout binding is not in the build yet (HiltPagesJobTest).
        val detail = Robolectric.buildActivity(PersonDetailActivity::class.java, started[0]).create().start().resume().get()
        val end = System.currentTimeMillis() + 5000
        // An empty company name means the person hasn't loaded yet. The poll stops once it fills
        // or 5 s pass.
        while (detail.binding.companyNameText.text.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val shown = StartRunner.visibleText(detail)
        assertTrue(shown.toString(), "Example Trading" in shown)
        assertTrue(shown.toString(), "Sales Manager" in shown)
        assertTrue(shown.toString(), shown.any { "Hanako" in it && "Sato" in it })
        // The path is matched in its exact case, with card-7 in the middle, so this checks that
        // the person was found through the card.
        assertTrue(backend.requests.any { it.path.endsWith("bizcards/card-7/personId") })
    }
}
