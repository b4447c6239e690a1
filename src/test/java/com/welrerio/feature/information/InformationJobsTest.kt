package com.welrerio.feature.information

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.information.InformationListAdapter
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.AccessToken
import com.welrerio.start.StartRunner
import data.local.AccessTokenPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The service information: the list screen shows the signed-in user's messages, newest first, and
 * marks them read; a tapped message opens in the detail screen, which loads it again by its id.
 */
@RunWith(RobolectricTestRunner::class)
class InformationJobsTest {
    private lateinit var backend: BackendServer
    private lateinit var userId: String
    private val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    private val preferences = (app.generatedComponent() as AppComponent).defaultPreferencesProvider.get()

    @Before
    fun setUp() {
        preferences.edit().clear().commit()
        backend = BackendServer.start()
        userId = backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId
        AccessTokenPreferences(preferences).saveAccessToken(AccessToken(backend.store.issueToken(userId)))
    }

    @After
    fun tearDown() = backend.stop()

    private fun message(id: String, title: String, date: String, isRead: Boolean, owner: String = userId) {
        backend.store.table("information")["$owner/$id"] = mutableMapOf(
            "title" to title, "body" to "<p>$title</p>", "publishDate" to date, "isRead" to isRead,
        )
    }

    private fun openList(): InformationListActivity =
        StartRunner.follow(StartRunner.startIntent(InformationListActivity::class.java.name)).last() as InformationListActivity

    private fun titles(activity: InformationListActivity) =
        activity.adapter.items.filterIsInstance<InformationListAdapter.InformationItem>().map { it.information.title }

    @Test
    fun theListShowsTheUsersMessagesNewestFirstAndMarksThemRead() {
        message("i-1", "Maintenance on Sunday", "2026-12-01T09:00:00+09:00", isRead = false)
        message("i-2", "Welcome", "2026-11-01T09:00:00+09:00", isRead = true)
        message("i-3", "Someone else's notice", "2026-12-02T09:00:00+09:00", isRead = false, owner = "other-user")

        val activity = openList()

        assertEquals(listOf("Maintenance on Sunday", "Welcome"), titles(activity))
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
        val rows = backend.store.table("information")
        assertTrue(rows.getValue("$userId/i-1")["isRead"] == true)
        assertTrue(rows.getValue("other-user/i-3")["isRead"] == false)
    }

    @Test
    fun withNoMessageTheEmptyViewShowsAndNothingIsMarked() {
        val activity = openList()

        assertEquals(View.VISIBLE, activity.binding.emptyView.visibility)
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
        assertTrue(backend.requests.none { it.method == "PATCH" })
    }

    @Test
    fun aTappedMessageOpensInTheDetailScreen() {
        message("i-1", "Maintenance on Sunday", "2026-12-01T09:00:00+09:00", isRead = true)
        val list = openList()
        val recyclerView = list.binding.recyclerView
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        recyclerView.layout(0, 0, 1080, 1920)

        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = StartRunner.follow(shadowOf(list).nextStartedActivity).last() as InformationDetailActivity

        assertEquals("Maintenance on Sunday", detail.binding.toolbar.title)
        assertEquals(View.VISIBLE, detail.binding.webView.visibility)
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "information/i-1" })
    }
}
