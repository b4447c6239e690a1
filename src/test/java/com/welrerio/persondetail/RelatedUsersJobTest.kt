/*
 * Robolectric test that walks from person detail to a person's related users against an in-process
 * BackendServer, which is seeded once for the class with card-7, person p-7 and four related
 * users. The test waits for the info page's section footer, then checks that the section's adapter
 * holds three items. A footer tap starts RelatedUserListActivity, which the test builds from the
 * captured intent, lays out and reads. A tap on the fourth row must start UserDetailActivity
 * carrying user u-4.
 */
package com.welrerio.persondetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.persondetail.ui.ContactDetailHost
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import com.welrerio.start.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A person's related users, from person detail (opened from the start by a "viewed your card" notification): the info
 * page's section shows the first three of the four the stand-in holds; its "see more" lists them all, and a tapped one
 * opens that user's detail.
 */
@RunWith(RobolectricTestRunner::class)
class RelatedUsersJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String
        private val names = listOf("Jiro Tanaka", "Ken Mori", "Aya Ito", "Yui Abe")

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            backend.store.table("bizCards")["card-7"] = mutableMapOf("id" to "card-7", "personId" to "p-7", "userId" to me,
                "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading", "entryStatus" to "AVAILABLE",
                "isResigned" to false, "isEcardExchanged" to false, "groupKey" to "S", "lastUpdateTime" to "2026-01-10T09:00:00Z")
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "departmentName" to "Sales", "title" to "Manager",
                "personViewerLink" to "https://example.com/p-7", "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf("userId" to me, "userName" to "Taro Yamada", "telvaVia" to mapOf("telvaViaId" to "card-7",
                    "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE", "lastUpdateTime" to "2026-12-01T09:00:00Z")),
            )
            // The index gives each user its id and department: Yui Abe at i = 3 becomes u-4 with
            // "Sales 3".
            names.forEachIndexed { i, name ->
                backend.store.table("personRelatedUsers")["u-${i + 1}"] =
                    mutableMapOf("id" to "u-${i + 1}", "personId" to "p-7", "name" to name, "departmentName" to "Sales $i")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Measures and lays out the view at a tall, fixed size, so that views far down the page get
     * positions and RecyclerViews bind their rows; it returns the same view.
     */
    private fun laidOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun aPersonsRelatedUsersAreAllListedFromTheSectionAndATappedOneOpensTheirDetail() {
        val detail = OwnCardPage.open(backend.store.issueToken(me), "card-7") { true }.first
        // single() fails the test unless exactly one ContactDetailHost fragment is attached.
        val info = detail.supportFragmentManager.fragments.filterIsInstance<ContactDetailHost>().single()
        // This is a lambda, so every call lays the page out again and searches afresh. It yields
        // null while the list is not yet in the view; the list's parent is the section that holds
        // the footer.
        val section = { laidOut(info.requireView()).findViewById<View>(R.id.relatedUserSectionList)?.parent as View? }
        OwnCardPage.awaitTrue { section()?.findViewById<View>(R.id.footer)?.visibility == View.VISIBLE }
        val footer = section()!!.findViewById<View>(R.id.footer)
        // The section shows the first three.
        assertEquals(3, section()!!.findViewById<RecyclerView>(R.id.relatedUserSectionList).adapter!!.itemCount)

        footer.performClick()
        val intent = StartRunner.awaitStarted(detail)!!
        assertEquals(RelatedUserListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(RelatedUserListActivity::class.java, intent).setup().get()
        // Runs two rounds of idling and layout so that work posted by the first round, and rows
        // bound after it, are both in place before the text is read.
        repeat(2) { ShadowLooper.idleMainLooper(); laidOut(list.window.decorView) }
        val shown = StartRunner.visibleText(list)
        // "Sales 3" belongs only to the fourth user, whom the section does not show, so its
        // presence proves the full list was loaded.
        assertTrue(shown.toString(), shown.containsAll(names + listOf("Related users", "Hanako Sato", "Sales 3")))

        // Taps the fourth laid-out row; the assertion below expects it to be u-4, the last seeded
        // user.
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(3).performClick()
        val user = StartRunner.awaitStarted(list)!!
        assertEquals(UserDetailActivity::class.java.name, user.component!!.className)
        assertEquals("u-4", (user.getSerializableExtra("key.user.dto") as UserDetailPresenter.UserDto).userId)
    }
}
