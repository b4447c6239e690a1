/*
 * Wires a real ActionDispatcher with a Mixpanel tracker, a Crashlytics tracker and an
 * AccountRepository over cleared shared preferences. It then calls PersonnelNewsClickHandler and
 * reads what was reported from the messages ShadowLog captured under the Crashlytics tag. The
 * handler is built with a lambda that records each opened news item, so opening and reporting are
 * checked separately for one tap. setUp clears the preferences, the opened list and the log before
 * each test, so nothing carries over between tests.
 */
package app.companydetail2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import api.testRetrofit
import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.analytics.event.CrashlyticsTracker
import app.analytics.event.MixpanelTracker
import app.telvavia.model.NewsTelvaVia
import app.telvavia.model.PersonnelNews
import app.telvavia.model.ZalmeBex2
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.welrerio.domain.entity.PersonnelChangeType
import dagger.Lazy
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Date

/**
 * A tap on a personnel (HR change) news item of the company detail always opens it; the tap is
 * reported, with its news source, only when a source is given.
 */
@RunWith(RobolectricTestRunner::class)
class PersonnelNewsClickHandlerTest {
    private lateinit var dispatcher: ActionDispatcher
    private val opened = mutableListOf<PersonnelNews>()

    /**
     * One updated-news item with fixed dates. Its fields are not asserted, only that this same
     * object reaches the open callback.
     */
    private val news = PersonnelNews.UpdatedNews(
        title = "Moved to sales",
        publishedDate = Date(0),
        oldTelvaVia = NewsTelvaVia("card-1", null, "Old Co", "Ann", "Lee", null, null, null, null, null, null),
        zalmeBex = ZalmeBex2(PersonnelChangeType.CHANGE_COMPANY, "New Co", "Sales", null),
        updatedDate = Date(0),
    )

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE)
        // commit() writes at once, so the repository starts from empty preferences and reads no
        // account left by an earlier test.
        preferences.edit().clear().commit()
        val accounts = AccountRepository(
            AccessTokenPreferences(preferences),
            AccountLocalDataSource(preferences),
            testRetrofit(null).create(AccountsApi::class.java),
        )
        val mixpanel = MixpanelTracker(MixpanelAPI.getInstance(context, "test-project", false))
        // Each tracker is passed as a dagger Lazy, and the Crashlytics tracker is built inside its
        // Lazy on first use.
        dispatcher = ActionDispatcher(Lazy { mixpanel }, Lazy { CrashlyticsTracker() }, accounts)
        opened.clear()
        ShadowLog.clear()
    }

    /**
     * Returns the messages logged under the Crashlytics tag since the last clear, in order.
     */
    private fun reported() = ShadowLog.getLogsForTag("Crashlytics").map { it.msg }

    @Test
    fun tapWithSourceOpensTheNewsAndReportsTheSource() {
        // The handler is called with the news item and a source string. The tap is reported under
        // the event name, with the source as the newsSource property.
        PersonnelNewsClickHandler({ opened += it }, dispatcher)(news, "nikkei")

        assertEquals(listOf<PersonnelNews>(news), opened)
        // The expected line is the event name followed by the properties map in its toString form.
        assertEquals(
            listOf("eventName: [app] Tap HR Change News on Company Detail of Company DB, properties: {newsSource=nikkei}"),
            reported(),
        )
    }

    @Test
    fun tapWithoutSourceOpensTheNewsOnly() {
        // A null source still opens the news, but nothing is logged under the Crashlytics tag.
        PersonnelNewsClickHandler({ opened += it }, dispatcher)(news, null)

        assertEquals(listOf<PersonnelNews>(news), opened)
        assertEquals(emptyList<String>(), reported())
    }
}
