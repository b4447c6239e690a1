/*
 * Checks that tapping a news notification routes through the launcher to the right news screen, or
 * out of the app to an article. Each test seeds news records in the BackendServer store, keyed by
 * news id. tappedNotification builds the tap intent with the app's own PushNotificationUseCase,
 * and StartRunner.follow returns the activities that intent starts, in order. signIn runs before
 * each test; it turns animations off and stores a token for the single seeded account. For routes
 * that leave the app, leaving reads the line StartRunner prints to standard output.
 */
package com.welrerio.start

import android.preference.PreferenceManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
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
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * News, from the start: a tapped news notification goes through the launcher to the news dispatcher,
 * which fetches the item from the backend stand-in and opens its detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {

    /**
     * The server and its one account are shared by every test in the class.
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

    /**
     * The getter fetches the application context on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    private lateinit var userId: String

    @Before
    fun signIn() {
        // The news dispatcher's progress indicator turns for as long as the screen stands; with
        // animations off (as on a test device) the main looper comes to rest between frames.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The news records below carry this userId, so they belong to the signed-in account.
        userId = backend.store.accountByEmail("taro@example.com")!!.userId
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    @Test
    fun aPersonnelNewsNotificationOpensTheNewsDetail() {
        // The record is keyed by the same news id that the notification's display arguments name.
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
        // The display arguments are JSON naming the news id, and the category selects the kind of
        // news.
        val route = StartRunner.follow(tappedNotification("PERSONNEL_CHANGE_NEWS_DELIVERD", """{"news-id":"news-7"}"""))

        // Only the first three activities are checked: the launcher, the dispatcher and the detail
        // screen.
        assertEquals(listOf(DispatchActivity::class.java, NewsDispatcherActivity::class.java, ZalmeBexActivity::class.java), route.take(3).map { it.javaClass })
        // The dispatcher finishes itself once the detail screen is started.
        assertTrue(route[1].isFinishing)
        val text = StartRunner.visibleText(route[2])
        // The detail must show the title and both the old and the new department. The visible text
        // is the failure message.
        assertTrue(text.toString(), text.containsAll(listOf("Hanako Sato moved to Sales", "Planning", "Sales")))
    }

    @Test
    fun eachOtherNewsKindOpensItsScreenOrItsArticle() {
        val owner = mapOf("id" to userId, "name" to "Taro Yamada", "departmentName" to "Sales")
        // One card map serves as the card in both the colleague-update record and the renewal
        // record.
        val newCard = mapOf("id" to "card-5", "companyId" to "co-1", "companyName" to "Acme", "lastName" to "Sato", "firstName" to "Hanako",
            "departmentName" to "Sales", "title" to "Manager", "owner" to owner, "countryCode" to "JAPAN")
        val date = "2026-12-01T09:00:00+09:00"
        backend.store.table("internalNewsDetail")["news-8"] = mutableMapOf("userId" to userId, "title" to "Hanako Sato updated her card",
            "publishedDate" to date, "telvaVia" to newCard)
        // The old card is the new card without "owner", with id card-3 and departmentName
        // Planning; a Map plus a pair replaces that key. The renewal screen is then expected to
        // show both Planning and Sales.
        backend.store.table("renewalTelvaViaNewsDetail")["news-9"] = mutableMapOf("userId" to userId, "title" to "Hanako Sato renewed her card",
            "publishedDate" to date, "renewalTelvaViaChangeType" to "CHANGE_DEPARTMENT", "newTelvaVia" to newCard,
            "oldTelvaVia" to newCard - "owner" + ("id" to "card-3") + ("departmentName" to "Planning"))
        // The company entry's newsCompanyNameId matches the news-company-name-id passed in the
        // company news display arguments.
        backend.store.table("companyNewsDetail")["news-10"] = mutableMapOf("userId" to userId, "title" to "Acme opens a plant",
            "companies" to listOf(mapOf("newsCompanyNameId" to "name-2", "name" to "Acme")), "companyNewsUrl" to "https://acme.example/plant",
            "publishedDate" to date)
        backend.store.table("ucompanyNewsDetail")["news-11"] = mutableMapOf("userId" to userId, "title" to "Our new office",
            "url" to "https://own.example/office", "publishedDate" to date)

        // Both routes are followed before either is checked, and each starts from its own
        // notification intent.
        val colleague = StartRunner.follow(tappedNotification("INTERNAL_NEWS_DELIVERD", """{"news-id":"news-8"}"""))
        val renewal = StartRunner.follow(tappedNotification("RENEWAL_TELVAVIA_NEWS_DELIVERD", """{"news-id":"news-9"}"""))

        assertEquals(listOf(DispatchActivity::class.java, NewsDispatcherActivity::class.java, ColleagueUpdatesActivity::class.java), colleague.take(3).map { it.javaClass })
        val updated = StartRunner.visibleText(colleague[2])
        assertTrue(updated.toString(), updated.containsAll(listOf("Hanako Sato updated her card", "Acme")))
        // Only the detail screen at index 2 is checked for the renewal route.
        assertEquals(RenewalTelvaViaNewsActivity::class.java, renewal[2].javaClass)
        val renewed = StartRunner.visibleText(renewal[2])
        assertTrue(renewed.toString(), renewed.containsAll(listOf("Hanako Sato renewed her card", "Planning", "Sales")))
        // Company news opens its article outside the app.
        val article = leaving { StartRunner.follow(tappedNotification("COMPANY_NEWS_DELIVERD", """{"news-id":"news-10","news-company-name-id":"name-2"}""")) }
        // leaving returns "" when no such line was printed, so the check fails, and the line
        // itself is the failure message.
        assertTrue(article, "https://acme.example/" in article)
        val ownArticle = leaving { StartRunner.follow(tappedNotification("UCOMPANY_NEWS_DELIVERD", """{"news-id":"news-11"}""")) }
        assertTrue(ownArticle, "https://own.example/" in ownArticle)
    }

    /** The intent a tapped news notification of [category] starts, as the push service builds it. */
    private fun tappedNotification(category: String, displayArgs: String) =
        PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app)))).let {
            // createNotificationParam is called inside runBlocking, so it suspends, and the test
            // thread waits for it. The map keys are the same as those of a push payload, and
            // getActivityIntent turns the result into the tap intent.
            it.getActivityIntent(runBlocking { it.createNotificationParam(mapOf("alert" to """{"title":"News","body":"News"}""", "category" to category, "action-display-args" to displayArgs)) })
        }

    /** The route's line for an intent that leaves the app (StartRunner prints it), or "". */
    private fun leaving(follow: () -> Unit): String {
        // The real stream is kept so it can be put back.
        val out = System.out
        val printed = ByteArrayOutputStream()
        // Auto-flush makes each printed line reach the buffer before it is read.
        System.setOut(PrintStream(printed, true))
        // finally restores standard output even if follow throws.
        try { follow() } finally { System.setOut(out) }
        // orEmpty turns "no line contains the marker" into "".
        return printed.toString().lines().firstOrNull { "leaves the app" in it }.orEmpty()
    }
}
