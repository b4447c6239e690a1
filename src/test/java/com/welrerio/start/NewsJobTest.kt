package com.welrerio.start

import android.preference.PreferenceManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.legacy.presentation.DispatchActivity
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

/**
 * News, from the start: a tapped news notification goes through the launcher to the news dispatcher,
 * which fetches the item from the backend stand-in and opens its detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {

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

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    private lateinit var userId: String

    @Before
    fun signIn() {
        // The news dispatcher's progress indicator turns for as long as the screen stands; with
        // animations off (as on a test device) the main looper comes to rest between frames.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        userId = backend.store.accountByEmail("taro@example.com")!!.userId
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @Test
    fun aPersonnelNewsNotificationOpensTheNewsDetail() {
        backend.store.table("zalmeBexNews")["news-7"] = mutableMapOf(
            "userId" to userId,
            "newsSourceType" to "EIGHT",
            "newsSourceInfo" to mapOf(
                "title" to "Hanako Sato moved to Sales",
                "publishedDate" to "2026-12-01T09:00:00+09:00",
                "updatedDate" to "2026-12-01T09:00:00+09:00",
                "oldTelvaVia" to mapOf("id" to "card-3", "companyName" to "Acme", "lastName" to "Sato", "firstName" to "Hanako", "departmentName" to "Planning", "title" to "Manager"),
                "zalmeBexInfo" to mapOf("personnelChangeType" to "CHANGE_DEPARTMENT", "companyName" to "Acme", "departmentName" to "Sales", "title" to "Manager"),
            ),
        )
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"News","body":"Hanako Sato moved"}""",
            "category" to "PERSONNEL_CHANGE_NEWS_DELIVERD",
            "action-display-args" to """{"news-id":"news-7"}""",
        )
        val tapped = useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) })

        val route = StartRunner.follow(tapped)

        assertEquals(listOf(DispatchActivity::class.java, NewsDispatcherActivity::class.java, ZalmeBexActivity::class.java), route.take(3).map { it.javaClass })
        assertTrue(route[1].isFinishing)
        val text = StartRunner.visibleText(route[2])
        assertTrue(text.toString(), text.containsAll(listOf("Hanako Sato moved to Sales", "Planning", "Sales")))
    }
}
