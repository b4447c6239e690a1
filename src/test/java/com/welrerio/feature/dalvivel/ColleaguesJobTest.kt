package com.welrerio.feature.dalvivel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Followed colleagues from the start, signed in: the main screen's drawer opens the list of the colleagues the user
 * follows on the backend stand-in; its menu opens the department search, whose department opens the bulk follow of
 * that department, and whose query lists the matching colleagues and departments.
 */
@RunWith(RobolectricTestRunner::class)
class ColleaguesJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val follows get() = backend.store.table("userFollows")

    @Before
    fun colleagues() {
        val departments = backend.store.table("udepartments")
        departments.clear()
        departments["d-1"] = mutableMapOf("id" to "d-1", "name" to "Sales", "parents" to emptyList<Any>())
        departments["d-2"] = mutableMapOf("id" to "d-2", "name" to "Legal", "parents" to emptyList<Any>())
        val users = backend.store.table("users")
        fun user(id: String, name: String, department: String, departmentName: String) {
            users[id] = mutableMapOf("id" to id, "name" to name, "udepartmentId" to department, "udepartmentName" to departmentName)
        }
        user("u-2", "Hanako Sato", "d-1", "Sales")
        user("u-3", "Jiro Suzuki", "d-1", "Sales")
        user("u-4", "Ken Tanaka", "d-2", "Legal")
        follows.clear()
        follows["$me/u-2"] = mutableMapOf("userId" to me, "colleagueId" to "u-2")
        follows["$me/u-4"] = mutableMapOf("userId" to me, "colleagueId" to "u-4")
    }

    private fun signedInMain(): MainActivity {
        StartRunner.signedIn(backend.store.issueToken(me))
        return StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The department search, opened by the followed-colleague list's toolbar item from the main screen's drawer. */
    private fun departmentSearch(): DepartmentColleagueSearchActivity {
        val main = signedInMain()
        main.navigationView.menu.performIdentifierAction(R.id.menu_following_colleagues, 0)
        val list = open(TallaDexListActivity::class.java, StartRunner.awaitStarted(main)!!)
        val toolbar = list.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        return open(DepartmentColleagueSearchActivity::class.java, StartRunner.awaitStarted(list)!!)
    }

    /** Runs the main looper until [activity] shows [text] in [list] (its rows load from the stand-in). */
    private fun awaitText(activity: Activity, list: RecyclerView, text: String): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            settle(list)
            StartRunner.visibleText(activity).let { if (text in it) return it }
            Thread.sleep(20)
        }
        return StartRunner.visibleText(activity)
    }

    /** Lets a frame pass, and lays [list] out where the window has given it no size yet. */
    private fun settle(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (list.height == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Runs the main looper until [activity] shows the string [id], as the screen shows a request's answer. */
    private fun assertShown(activity: Activity, id: Int) {
        val text = activity.getString(id)
        awaitTrue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); text in StartRunner.visibleText(activity) }
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        fun shows(view: View): Boolean = view is TextView && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) }
        return (0 until list.childCount).map { list.getChildAt(it) }.first(::shows)
    }

    @Test
    fun theDrawerListsTheFollowedColleaguesAndARowUnfollows() {
        val main = signedInMain()
        main.navigationView.menu.performIdentifierAction(R.id.menu_following_colleagues, 0)
        val list = open(TallaDexListActivity::class.java, StartRunner.awaitStarted(main)!!)

        val text = awaitText(list, list.binding.list, "Ken Tanaka")
        assertTrue(text.toString(), "Hanako Sato" in text)
        assertFalse("Jiro Suzuki" in text)

        row(list.binding.list, "Hanako Sato").findViewById<View>(R.id.followButton)!!.performClick()
        awaitTrue { "$me/u-2" !in follows }
        assertTrue("$me/u-4" in follows)
        // The row shows the answer before the test goes on, so no answer of this test outlives it.
        awaitTrue { settle(list.binding.list); !row(list.binding.list, "Hanako Sato").findViewById<View>(R.id.followButton).isSelected }

        row(list.binding.list, "Ken Tanaka").performClick()
        val detail = StartRunner.awaitStarted(list)!!
        assertEquals("com.welrerio.legacy.presentation.userdetail.UserDetailActivity", detail.component!!.className)
    }

    @Test
    fun scrollingTheFollowedColleaguesHidesTheBalloon() {
        val main = signedInMain()
        main.navigationView.menu.performIdentifierAction(R.id.menu_following_colleagues, 0)
        val list = open(TallaDexListActivity::class.java, StartRunner.awaitStarted(main)!!)
        awaitText(list, list.binding.list, "Ken Tanaka")
        awaitTrue { list.balloonVisibilityStateStore.state.value == true }

        list.binding.list.smoothScrollBy(0, 100)
        awaitTrue { list.balloonVisibilityStateStore.state.value == false }
    }

    @Test
    fun aDepartmentOfTheSearchIsFollowedAtOnce() {
        val search = departmentSearch()

        awaitText(search, search.binding.topList, "Sales")
        row(search.binding.topList, "Sales").performClick()
        val bulk = open(BulkFollowActivity::class.java, StartRunner.awaitStarted(search)!!)

        val text = awaitText(bulk, bulk.binding.list, "Jiro Suzuki")
        assertTrue(text.toString(), "Hanako Sato" in text)
        assertFalse("Ken Tanaka" in text)
        bulk.binding.bulkFollowButton.performClick()
        awaitTrue { "$me/u-3" in follows }
        assertTrue("$me/u-2" in follows)
        assertShown(bulk, R.string.follow_management_bulk_follow_success_text)
        // The follow message runs out first, so the unfollow message shows at once, not queued behind its dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
        awaitTrue { bulk.getString(R.string.follow_management_bulk_follow_success_text) !in StartRunner.visibleText(bulk) }
        bulk.binding.bulkUnfollowButton.performClick()
        awaitTrue { "$me/u-2" !in follows && "$me/u-3" !in follows }
        assertTrue("$me/u-4" in follows)
        assertShown(bulk, R.string.follow_management_bulk_unfollow_success_text)
    }

    @Test
    fun aColleagueQueryListsTheMatchingColleaguesAndSeeMoreItsDepartments() {
        val departments = backend.store.table("udepartments")
        listOf("Planning", "Finance", "Maintenance", "Translation").forEachIndexed { i, name ->
            departments["d-${i + 3}"] = mutableMapOf("id" to "d-${i + 3}", "name" to name, "parents" to emptyList<Any>())
        }
        val search = departmentSearch()
        awaitText(search, search.binding.topList, "Sales")

        // "an" names two colleagues and four departments, of which the first three are listed.
        search.binding.searchView.setQuery("an", false)
        val text = awaitText(search, search.binding.bottomList, "Ken Tanaka")
        assertTrue(text.toString(), "Hanako Sato" in text && "Maintenance" in text)
        assertFalse(text.toString(), "Jiro Suzuki" in text || "Translation" in text)

        row(search.binding.bottomList, search.getString(R.string.follow_see_more_text)).performClick()
        val result = open(DepartmentSearchResultActivity::class.java, StartRunner.awaitStarted(search)!!)
        val found = awaitText(result, result.findViewById(R.id.list), "Translation")
        assertTrue(found.toString(), listOf("Planning", "Finance", "Maintenance").all { it in found })
        assertFalse(found.toString(), "Sales" in found)

        // A query that names nobody leaves no result listed (typed over one of the same length, it would not be sent).
        search.binding.searchView.setQuery("xyz", false)
        awaitTrue { !search.binding.bottomList.isShown && "Hanako Sato" !in StartRunner.visibleText(search) }
    }
}
