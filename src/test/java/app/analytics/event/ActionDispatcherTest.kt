/*
 * Wires an ActionDispatcher to a real Mixpanel instance, a Crashlytics tracker whose lines are
 * read back from Robolectric's log, and an account repository backed by shared preferences. It
 * checks which tracker each event reaches, how profile events change Mixpanel's distinct id, and
 * when resuming an activity logs an app open.
 */
package app.analytics.event

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import api.testRetrofit
import app.account.AccountRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.ApiDate
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Date

/**
 * The analytics fan-out: each event goes to the trackers it accepts, an app open is tracked on
 * resume only while signed in and not again within a minute, and the Mixpanel-only profile events
 * identify and forget the user.
 */
@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    private lateinit var mixpanel: MixpanelAPI
    private lateinit var accountRepository: AccountRepository
    private lateinit var tokenStore: AccessTokenPreferences
    private lateinit var dispatcher: ActionDispatcher

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The token store and the local account data use this one preferences file, and the
        // repository gets the same token store that signIn() writes to.
        val preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE)
        tokenStore = AccessTokenPreferences(preferences)
        accountRepository = AccountRepository(
            tokenStore,
            AccountLocalDataSource(preferences),
            testRetrofit(null).create(AccountsApi::class.java),
        )
        mixpanel = MixpanelAPI.getInstance(context, "test-project", false)
        val mixpanelTracker = MixpanelTracker(mixpanel)
        dispatcher = ActionDispatcher(Lazy { mixpanelTracker }, Lazy { CrashlyticsTracker() }, accountRepository)
        // Clears log lines left by setup, so each test sees only the lines its own calls produce.
        ShadowLog.clear()
    }

    /**
     * The Crashlytics tracker's output as the test sees it: the log messages under the Crashlytics
     * tag.
     */
    private fun crashlyticsLines() = ShadowLog.getLogsForTag("Crashlytics").map { it.msg }

    private fun signIn() {
        tokenStore.saveAccessToken(AccessToken("token-1"))
        // Saves a token and a last login time of now; the test relies on these two together
        // meaning signed in.
        accountRepository.saveLastLoginTime(ApiDate(Date(), DateType.DateTimeWithZone))
    }

    @Test
    fun eventsReachOnlyTheTrackersThatAcceptThem() {
        dispatcher.dispatch(KeyedEvent("[app] Tap Something"))
        dispatcher.track(CompanyUserEvent(companyId = "c-1", userId = "u-1"))
        // NullEvent must reach neither tracker, and CompanyUserEvent reaches only Mixpanel, where
        // it identifies u-1.
        dispatcher.track(NullEvent)

        // Crashlytics logs the ordinary event only; the Mixpanel-only events would throw on its key.
        assertEquals(listOf("eventName: [app] Tap Something, properties: null"), crashlyticsLines())
        assertEquals("u-1", mixpanel.distinctId)
    }

    @Test
    fun signOutEventForgetsTheMixpanelUser() {
        dispatcher.track(PeopleTrackerFilterEvent(People("u-2", "c-2", "Name", "n@example.com")))
        assertEquals("u-2", mixpanel.distinctId)

        // TrackerTypeFilterEvent acts as the sign-out event: afterwards Mixpanel no longer reports
        // u-2.
        dispatcher.track(TrackerTypeFilterEvent())

        assertNotEquals("u-2", mixpanel.distinctId)
    }

    @Test
    fun appOpenIsTrackedOnResumeOnlyWhenSignedInAndNotAgainWithinAMinute() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        // Not signed in yet, so resuming logs nothing.
        dispatcher.onActivityResumed(activity)
        assertTrue(crashlyticsLines().isEmpty())

        signIn()
        dispatcher.onActivityResumed(activity)
        assertEquals(listOf("eventName: [app] Open App, properties: null"), crashlyticsLines())

        dispatcher.onActivityPaused(activity)
        // A pause and an immediate resume stay within the minute, so no second Open App line
        // appears.
        dispatcher.onActivityResumed(activity)
        assertEquals(1, crashlyticsLines().size)
    }
}
