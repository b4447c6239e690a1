package com.welrerio.feature.zenroza.priretro

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import java.util.concurrent.TimeUnit

/**
 * The card inbox from the start: from its notification and from the Cards tab, the waiting cards;
 * ignoring, never showing again and taking in cards; editing a card, its memo and its country.
 */
@Config(qualifiers = "w400dp-h1600dp")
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
    private val suggestions get() = backend.store.table("suggestedBizCards")

    @Before
    fun signIn() {
        val userId = (backend.store.accountByEmail("taro@example.com") ?: backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")).userId
        suggestions.clear()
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

    /** Runs the main looper until [text] is among [activity]'s visible text, or 10 s pass. */
    private fun awaitText(activity: Activity, text: String): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            StartRunner.visibleText(activity).let { shown -> if (shown.any { text in it }) return shown }
            Thread.sleep(20)
        }
        return StartRunner.visibleText(activity)
    }

    /** The inbox as its notification opens it: the launcher rebuilds the task with it over main. */
    private fun inboxFromNotification(): PrireTroActivity {
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Welrerio","body":"2 cards"}""",
            "category" to "SUGGESTED_BIZ_CARD_EXISTS",
            "action-display" to "BIZ_CARD_INBOX",
        )
        val route = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))
        assertEquals(listOf(DispatchActivity::class.java, PrireTroActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        return (route[1] as PrireTroActivity).also { awaitText(it, "Acme Trading") }
    }

    @Test(timeout = 120_000)
    fun theInboxNotificationOpensTheInboxWithTheWaitingCards() {
        val inbox = inboxFromNotification()
        fun list() = (inbox.viewModel.uiState.value as? PribeVoState.Content)?.listState
        // The inbox's store holds the user's waiting cards as the stand-in gave them (the dismissed one is not among them).
        val loaded = list() as CardListState.Loaded
        assertEquals(listOf("Acme Trading", "Blue Ocean Ltd"), loaded.items.list.map { (it as PribeVoItem.Standard).companyName })
        assertTrue(backend.requests.any { it.path.endsWith("suggestedBizCards") })
    }
}
