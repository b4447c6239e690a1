package com.welrerio.feature.zenroza.priretro

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import java.util.concurrent.TimeUnit

/** Tapping a "suggested cards" notification opens the card inbox over main, which loads the user's waiting cards. */
@RunWith(RobolectricTestRunner::class)
class CardInboxJobTest {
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

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    @Before
    fun signIn() {
        val userId = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
        val suggestions = backend.store.table("suggestedBizCards")
        for ((id, company, status) in listOf(
            Triple("s1", "Acme Trading", "standard"), Triple("s2", "Blue Ocean Ltd", "standard"), Triple("s3", "Gone Corp", "dismissed"),
        )) {
            suggestions[id] = mutableMapOf(
                "transcriptionSuggestedTelvaViaId" to id, "userId" to userId, "status" to status,
                "companyName" to company, "lastName" to "Sato", "firstName" to "Ken", "email" to "ken@$id.example",
            )
        }
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @Test(timeout = 120_000)
    fun theInboxNotificationOpensTheInboxWithTheWaitingCards() {
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Welrerio","body":"2 cards"}""",
            "category" to "SUGGESTED_BIZ_CARD_EXISTS",
            "action-display" to "BIZ_CARD_INBOX",
        )
        val route = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))

        assertEquals(listOf(DispatchActivity::class.java, PrireTroActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        val inbox = route[1] as PrireTroActivity
        val end = System.currentTimeMillis() + 10_000
        fun list() = (inbox.viewModel.uiState.value as? PribeVoState.Content)?.listState
        while (list() !is CardListState.Loaded && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // The inbox's store holds the user's waiting cards as the stand-in gave them (the dismissed one is not among them).
        val loaded = list() as CardListState.Loaded
        assertEquals(listOf("Acme Trading", "Blue Ocean Ltd"), loaded.items.list.map { (it as PribeVoItem.Standard).companyName })
        assertTrue(backend.requests.any { it.path.endsWith("suggestedBizCards") })
    }
}
