/*
 * Covers push notifications end to end. A received FCM message is posted to NotificationManager
 * and its tap is routed through the launcher, and a new push token is registered. The notification
 * list opens IxveNorListActivity and marks items read, and notification settings make a round trip
 * to the server. Before each test signIn stores a token and a cache setting, and fromMainMenu
 * follows the launcher to MainActivity and taps a drawer item. Assertions read the BackendServer's
 * store tables and its recorded requests. awaitThat pumps the main looper until a condition holds
 * or ten seconds pass.
 */
package com.welrerio.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.NotificationSetting
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.notification.NotificationListActivity
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import com.welrerio.legacy.fcm.WelrerioFcmListenerService
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import data.local.CacheSettingPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tw.IxveNorListState
import util.JsonFactory

/**
 * Notifications, from the start: a push message shown and routed by the launcher, a new push token
 * registered, the notification list and the resigned cards it leads to, the notification settings.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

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

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    private lateinit var userId: String

    @Before
    fun signIn() {
        // The tests key the store's tokens, notifications and settings by this id.
        userId = backend.store.accountByEmail("taro@example.com")!!.userId
        StartRunner.signedIn(backend.store.issueToken(userId))
        // The settings root reads the cache setting, which the sign-in's setting sync stores.
        CacheSettingPreferences(PreferenceManager.getDefaultSharedPreferences(app)).updateCacheSetting(forbidCache = false)
    }

    /** Runs the main looper until [done] holds (the work runs on other threads too). */
    private fun awaitThat(done: () -> Boolean) {
        // The deadline is 10 s of wall time. On timeout check throws IllegalStateException listing
        // each request the server received, as method and path.
        val end = System.currentTimeMillis() + 10_000
        // The condition is tested before each round, so one that already holds returns at once
        // without idling.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the server was asked: " + backend.requests.map { it.method + " " + it.path } }
            // Advances the main looper's clock too, so that Compose draws its next frame.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            // The pause lets work on other threads finish between looper rounds.
            Thread.sleep(20)
        }
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensItsThread() {
        // create() runs the service's onCreate, and messages and tokens are then handed to it
        // directly.
        val service = Robolectric.buildService(WelrerioFcmListenerService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The keys are the same as those of an FCM data payload; alert is JSON with the title and
        // body that the notification must show.
        service.onMessageReceived(RemoteMessage(mapOf(
            "alert" to """{"title":"Hanako Sato","body":"See you at ten"}""",
            "category" to "MESSAGE",
            "action-display" to "MESSAGE_DETAIL",
            "action-disp-arg" to "th-9",
        )))
        // The notification is posted asynchronously, so the test waits for it.
        awaitThat { shadowOf(manager).allNotifications.isNotEmpty() }

        // single() also checks that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Hanako Sato", shadowOf(shown).contentTitle)
        assertEquals("See you at ten", shadowOf(shown).contentText)
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val route = StartRunner.follow(shadowOf(shown.contentIntent).savedIntent)
        // After the launcher, the thread screen comes second, followed by the message list and the
        // main screen, in the order StartRunner reports them.
        assertEquals(
            listOf(DispatchActivity::class.java, MessageThreadActivity::class.java, MessageListActivity::class.java, MainActivity::class.java),
            route.map { it.javaClass },
        )
        // The thread screen received the thread id from the message's display argument.
        assertEquals("th-9", (route[1] as MessageThreadActivity).threadId)
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheServerAndABlankOneIsNot() {
        val service = Robolectric.buildService(WelrerioFcmListenerService::class.java).create().get()
        val tokens = backend.store.table("notificationTokens")

        // A blank token followed by a real one: only the real one is expected to be stored and
        // sent.
        service.onNewToken(" ")
        service.onNewToken("fcm-token-1")
        // Tokens are stored under the user's id.
        awaitThat { tokens[userId] != null }

        assertEquals("fcm-token-1", tokens[userId]!!["token"])
        // Exactly one request reached the token endpoint, so the blank token sent none.
        assertEquals(1, backend.requests.count { it.path.endsWith("accounts/me/notificationToken") })
    }

    @Test
    fun theListShowsTheNotificationsAndATapOpensEachOnesScreenAndMarksItRead() {
        val notifications = backend.store.table("notifications")
        // telvaViaCount is 3, but requestArgs names two cards, and the row is expected to say 2
        // business cards.
        notifications["n1"] = mutableMapOf(
            "id" to "n1", "userId" to userId, "type" to "BULK_RESIGNATION", "notifiedDateTime" to "2026-12-01T09:00:00+09:00",
            "content" to mapOf("companyName" to "Acme", "lastName" to "Sato", "firstName" to "Hanako", "isResigned" to true, "telvaViaCount" to 3),
            "requestArgs" to mapOf("telvaViaIds" to listOf("card-1", "card-2")),
        )
        notifications["n2"] = mutableMapOf(
            "id" to "n2", "userId" to userId, "type" to "VIEWED_BY_OTHER", "notifiedDateTime" to "2026-12-02T09:00:00+09:00",
            "content" to mapOf("telvaViaId" to "card-7", "viewedUserCount" to 3),
            "requestArgs" to mapOf("telvaViaId" to "card-7"),
        )
        // Both named cards are stored as resigned for this user, so the resigned list can fetch
        // them.
        for ((id, name) in listOf("card-1" to "Hanako", "card-2" to "Jiro")) {
            backend.store.table("bizCards")[id] = mutableMapOf(
                "id" to id, "userId" to userId, "personId" to "person-$id", "entryStatus" to "AVAILABLE", "isResigned" to true,
                "companyName" to "Acme", "lastName" to "Sato", "firstName" to name, "address" to emptyMap<String, Any>(),
                "newsSource" to "NONE", "isEcardExchanged" to false, "groupKey" to "S",
            )
        }

        // The setting is stored before the list is opened.
        storeSettingAllOn()
        val list = fromMainMenu(R.id.menu_notification) as NotificationListActivity
        // Two laid-out rows means both notifications have loaded.
        awaitThat { rows(list).size == 2 }

        val texts = StartRunner.visibleText(list)
        // The name shows the first name and the last name's initial.
        assertTrue(texts.toString(), texts.any { it.contains("Hanako S") && it.contains("set as resigned on 2 business cards") })
        assertTrue(texts.toString(), texts.any { it.contains("3 people viewed your business card") })
        // The tap starts a screen and marks the notification read on the server asynchronously.
        row(list, "set as resigned").performClick()
        val opened = StartRunner.awaitStarted(list)!!
        assertEquals(IxveNorListActivity::class.java.name, opened.component?.className)
        awaitThat { notifications["n1"]!!["read"] == true }
        // Only the tapped notification is marked read.
        assertTrue(notifications["n2"]!!["read"] != true)

        // The resigned cards the notification names, fetched from the server into the list the screen draws.
        val resigned = StartRunner.follow(opened).single() as IxveNorListActivity
        // The view model's state is polled until it reports Loaded.
        awaitThat { resigned.viewModel.uiState.value is IxveNorListState.Loaded }
        val cards = (resigned.viewModel.uiState.value as IxveNorListState.Loaded).bizCards
        // The cards come back in the order of the ids in requestArgs.
        assertEquals(listOf("Hanako", "Jiro"), cards.map { it.firstName })
        assertTrue(StartRunner.visibleText(resigned).toString(), StartRunner.visibleText(resigned).contains("Updates on people who left"))

        // The same list is still used for the second tap after the first screen was started.
        row(list, "3 people viewed").performClick()
        assertEquals(PersonDetailActivity::class.java.name, StartRunner.awaitStarted(list)?.component?.className)
        awaitThat { notifications["n2"]!!["read"] == true }
    }

    @Test
    fun theSettingsSwitchesAreKeptOnTheServerAndAnUnchangedCloseSendsNothing() {
        val settings = backend.store.table("notificationSettings")
        storeSettingAllOn()

        // Opens the settings root from the drawer and triggers its notification item with an Enter
        // key release. It then follows the started intent and waits until the presenter has loaded
        // the setting.
        fun open(): NotificationSettingActivity {
            val root = fromMainMenu(R.id.menu_setting)
            root.findViewById<View>(R.id.notificationSettings).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            val screen = StartRunner.follow(StartRunner.awaitStarted(root)!!).first() as NotificationSettingActivity
            return screen.also { awaitThat { it.presenter.notificationSetting != null } }
        }

        val unchanged = open()
        // Closing with no switch changed must not post the setting.
        unchanged.finish()
        assertTrue(unchanged.isFinishing)
        // The check looks at every request recorded so far.
        assertTrue(backend.requests.none { it.method == "POST" && it.path.endsWith("notificationSetting") })

        val screen = open()
        // Each click toggles a switch that was on in the stored all-on setting.
        screen.binding.eventSwitch.performClick()
        screen.binding.pushSwitch.performClick()
        screen.finish()
        awaitThat { screen.isFinishing }

        val kept = settings[userId]!!
        // The two toggled switches turn off these two fields, and message notifications stay on.
        assertEquals(false, kept["isNewsFeedNotificationEnabled"])
        assertEquals(false, kept["isResignationNotificationEnabled"])
        assertEquals(true, kept["isMessageNotificationEnabled"])
    }

    /** The screen that the main screen's drawer item [item] opens, started from the launcher. */
    private fun fromMainMenu(item: Int): Activity {
        // The main screen is the last activity on the launcher's route.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The drawer item's handler starts the next screen as a tap would.
        main.navigationView.menu.performIdentifierAction(item, 0)
        // Only the first activity of the followed route is returned.
        return StartRunner.follow(StartRunner.awaitStarted(main)!!).first()
    }

    /** The user's notification setting on the server, every notification on. */
    private fun storeSettingAllOn() {
        // All eighteen constructor flags are passed as true, by position.
        val all = NotificationSetting(
            true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true,
        )
        // toJsonValue returns a plain value, and a JSON object comes back as a map, hence the
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val record = JsonFactory.moshi().adapter(NotificationSetting::class.java).toJsonValue(all) as Map<String, Any?>
        // The record is stored as a mutable map under the user's id.
        backend.store.table("notificationSettings")[userId] = record.toMutableMap()
    }

    /** The list's rows as shown. */
    private fun rows(activity: Activity): List<View> {
        // single() requires exactly one RecyclerView in the window.
        val list = findAll(activity.window.decorView).filterIsInstance<RecyclerView>().single()
        // Only attached children are counted, so this is the rows laid out, not the adapter's item
        // count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row showing [text]. */
    private fun row(activity: Activity, text: String): View =
        rows(activity).first { row -> findAll(row).any { it is TextView && it.text.contains(text) } }

    /**
     * The walk is depth-first and lists each view before its children, starting with the given
     * root.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()
}
