/*
 * Runs the notification setting fetch and post action creators against a local backend. It checks
 * what the store holds, both as view state and as its last setting, and which events the store
 * emits. setUp seeds the user's settings row with the Moshi JSON form of a known setting, so a
 * fetch returns exactly that value and stored fields can be read by their JSON names. The action
 * creators launch on a supervisor scope, and settle waits for those jobs and then drains the main
 * looper; every assertion follows a settle. Events are gathered by an unconfined collector started
 * in setUp.
 */
package notification2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import api.testRetrofit
import app.account.AccountRepository
import app.error.ApiErrorHandler
import app.settings3.AppSettingsHolder
import backend.BackendServer
import com.welrerio.domain.entity.NotificationSetting
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notificationsetting.NotificationSettingState as NotificationSettingViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import util.JsonFactory

@RunWith(RobolectricTestRunner::class)
class NotificationSettingStoreTest {
    private lateinit var backend: BackendServer
    private lateinit var userId: String
    private lateinit var holder: AppSettingsHolder
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    /**
     * SupervisorJob keeps one failing launch from cancelling the whole scope, and its children are
     * what settle joins.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Starts in the Initial view state. setting stays null unless a fetch or a successful post
     * fills it, as the failing-post test shows.
     */
    private val store = NotificationSettingStore(dispatcher, screen, NotificationSettingViewState.Initial)
    private val events = mutableListOf<NotificationSettingState>()
    /**
     * Eighteen positional flags with only the last one false. The first test flips two named flags
     * away from this baseline.
     */
    private val saved = NotificationSetting(
        true, true, true, true, true, true, true, true, true,
        true, true, true, true, true, true, true, true, false,
    )

    @Before
    fun setUp() {
        backend = BackendServer.start()
        userId = backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId
        val token = backend.store.issueToken(userId)
        @Suppress("UNCHECKED_CAST")
        val record = JsonFactory.moshi().adapter(NotificationSetting::class.java).toJsonValue(saved) as Map<String, Any?>
        backend.store.table("notificationSettings")[userId] = record.toMutableMap()
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        holder = AppSettingsHolder(
            AccountRepository(AccessTokenPreferences(prefs), AccountLocalDataSource(prefs),
                testRetrofit(token).create(AccountsApi::class.java))
        )
        // With Unconfined, the collector runs in place up to its first suspension, so it is
        // already subscribed before any test body dispatches.
        CoroutineScope(Dispatchers.Unconfined).launch { store.eventFlow.collect { events += it } }
    }

    @After
    fun tearDown() = backend.stop()

    private fun errorHandler() = ApiErrorHandler({}, { false })

    private fun settle() {
        // Joins the children that exist at this moment; a job launched after this snapshot would
        // not be waited for.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSettingIsLoadedFromTheServerAndAPostedChangeIsStoredThere() {
        NotificationSettingFetchActionCreator(dispatcher, scope, holder, errorHandler()).execute()
        settle()
        assertEquals(NotificationSettingViewState.Loaded(saved), store.state.value)
        assertEquals(saved, store.setting)

        val changed = saved.copy(isMessageNotificationEnabled = false, isResignationNotificationEnabled = true)
        NotificationSettingPostActionCreator(dispatcher, scope, holder, errorHandler()).execute(changed)
        settle()
        val held = backend.store.table("notificationSettings")[userId]!!
        assertEquals(false, held["isMessageNotificationEnabled"])
        assertEquals(true, held["isResignationNotificationEnabled"])
        assertEquals(changed, store.setting)
        // The fetch adds no event, so the single Updated event comes from the post.
        assertEquals(listOf(NotificationSettingState.Updated(changed)), events)
    }

    @Test
    fun aPostThatCannotReachTheServerFailsAndKeepsNoSetting() {
        backend.stop()
        NotificationSettingPostActionCreator(dispatcher, scope, holder, errorHandler()).execute(saved.copy(isMessageNotificationEnabled = false))
        settle()
        assertEquals(listOf<NotificationSettingState>(NotificationSettingState.Failed), events)
        // Nothing was loaded before this post, and the failed post does not put the attempted
        // value into setting.
        assertNull(store.setting)
    }
}
