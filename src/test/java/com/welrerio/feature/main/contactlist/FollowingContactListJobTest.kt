package com.welrerio.feature.main.contactlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.localview.ViewPropertyBottomSheet
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Contacts tab's following tab: 21 meetings registered by a colleague the user follows (one
 * more than the stand-in's page), and one by a colleague not followed.
 */
@RunWith(RobolectricTestRunner::class)
class FollowingContactListJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("users")["hanako"] = mutableMapOf("id" to "hanako", "name" to "Hanako Sato", "udepartmentName" to "Sales")
            backend.store.table("users")["jiro"] = mutableMapOf("id" to "jiro", "name" to "Jiro Ito", "udepartmentName" to "")
            backend.store.table("userFollows")["${me.userId}/hanako"] = mutableMapOf("userId" to me.userId, "colleagueId" to "hanako")
            for (n in 1..21) contact("f%02d".format(n), "hanako", "Visit %02d".format(n), n)
            contact("j1", "jiro", "Jiro's visit to Acme", 22)
        }

        private fun contact(id: String, owner: String, caption: String, day: Int) {
            backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                "id" to id, "ownerId" to owner, "type" to "MEETING", "startDate" to "2020-03-04", "startTime" to "10:00",
                "caption" to caption, "memo" to "", "registeredDateTime" to "2020-03-%02dT09:00:00Z".format(day),
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun roots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /**
     * Runs the main looper until [activity] shows [text], scrolling its lists to their ends on each turn
     * with [scroll]. Each turn measures the Compose roots, as Compose's test rule does: no frame draws the
     * window here, and the tab's lazy list composes the rows of a new state only when it is measured.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitShown(activity: Activity, text: String, scroll: Boolean): List<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (scroll) {
                ContactsTab.nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollToIndex)?.action }
                    .forEach { scrollTo -> (200 downTo 0).firstOrNull { index -> runCatching { scrollTo(index) }.isSuccess } }
            }
            StartRunner.visibleText(activity).let { if (text in it) return it }
            Thread.sleep(20)
        }
        return StartRunner.visibleText(activity)
    }

    @Test
    fun theFollowingTabListsTheFollowedColleaguesContactsPastTheFirstPage() {
        val main = ContactsTab.open(backend, "taro@example.com")

        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val first = awaitShown(main, "Visit 21", scroll = false)
        assertTrue(first.toString(), "Hanako Sato (Sales)" in first && "Visit 21" in first)

        val text = awaitShown(main, "Visit 01", scroll = true)
        assertTrue(text.toString(), "Visit 01" in text)
        assertFalse(text.toString(), "Jiro's visit to Acme" in text)
    }

    /** Taps the tab's filter header, then [option] and "Apply" in the sheet it opens; returns the tab page's view. */
    private fun applyFilter(main: MainActivity, option: String): View {
        ContactsTab.tap(main.window.decorView, main.getString(R.string.main_contactlist_following_colleague_contact_filtering_header_title))
        val sheet = generateSequence { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); sheets(main.supportFragmentManager) }
            .take(250).firstNotNullOfOrNull { it.filterIsInstance<ViewPropertyBottomSheet>().singleOrNull() }!!
        val page = sheet.requireParentFragment().requireView()
        val root = sheet.requireDialog().window!!.decorView
        ContactsTab.awaitText(root, "Apply")
        ContactsTab.tap(root, option)
        ContactsTab.tap(root, "Apply")
        return page
    }

    /** The text of the tab [page] once it holds [text] (or no longer does, with [present] false), measured each turn. */
    private fun awaitPage(page: View, text: String, present: Boolean = true): List<String> {
        fun texts() = ContactsTab.nodes(page).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            StartRunner.measureCompose(page)
            texts().let { if ((text in it) == present) return it }
            Thread.sleep(20)
        }
        return texts()
    }

    @Test
    fun theFollowingTabsFilterNarrowsTheListAndOneMatchingNothingShowsTheEmptyState() {
        backend.store.table("contacts")["f01"]!!["memo"] = "Asked for a quote"
        val main = ContactsTab.open(backend, "taro@example.com")
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        awaitShown(main, "Visit 21", scroll = false)

        val page = applyFilter(main, "With a memo")
        val memo = awaitPage(page, "Visit 21", present = false)
        assertTrue(memo.toString(), "Visit 01" in awaitPage(page, "Visit 01") && "Visit 21" !in memo)

        // The memo gone, the same filter keeps nothing: the page shows the empty state.
        backend.store.table("contacts")["f01"]!!["memo"] = ""
        applyFilter(main, "With a memo")
        val none = awaitPage(page, "No contacts yet")
        assertTrue(none.toString(), "No contacts yet" in none && "Visit 01" !in none)
    }

    private fun sheets(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + sheets(it.childFragmentManager) }
}
