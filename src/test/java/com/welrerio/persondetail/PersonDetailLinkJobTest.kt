package com.welrerio.persondetail

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import app.persondetail.ui.ContactDetailHost
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Person detail laid out from the start: a tapped "viewed your card" notification names a card; the launcher
 * opens person detail over main, whose info page draws its sections and whose own card page shows the card of
 * the person that the stand-in holds; the info page's memo section shows the person's memos and opens the memo
 * screens.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailLinkJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            val card = mapOf(
                "personId" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading",
                "departmentName" to "Sales", "title" to "Manager", "registeredTime" to "2026-12-01T09:00:00Z",
            )
            backend.store.table("bizCards")["card-7"] = (card + ("id" to "card-7")).toMutableMap()
            // An older card of the same person, from before a move.
            backend.store.table("bizCards")["card-8"] = (card + mapOf("id" to "card-8", "companyName" to "Old Works",
                "registeredTime" to "2020-04-01T09:00:00Z")).toMutableMap()
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "departmentName" to "Sales", "title" to "Manager",
                "personViewerLink" to "https://example.com/p-7", "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf(
                    "userId" to "u-1", "userName" to "Taro Yamada",
                    "telvaVia" to mapOf(
                        "telvaViaId" to "card-7", "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE",
                        "lastUpdateTime" to "2026-12-01T09:00:00Z",
                    ),
                ),
            )
            addMemos()
        }

        /** Two colleagues' memos on the person's card, the older first. */
        private fun addMemos() {
            backend.store.table("users")["u-8"] = mutableMapOf("id" to "u-8", "name" to "Jiro Tanaka", "udepartmentName" to "Sales")
            backend.store.table("users")["u-9"] = mutableMapOf("id" to "u-9", "name" to "Emi Kato", "udepartmentName" to "")
            for ((user, memo, time) in listOf(
                Triple("u-8", "Likes golf", "2026-11-01T09:00:00Z"),
                Triple("u-9", "Met at the trade fair", "2026-12-01T09:00:00Z"),
            )) {
                backend.store.table("personMemos")["p-7/card-7/$user"] = mutableMapOf(
                    "telvaViaId" to "card-7", "personId" to "p-7", "userId" to user, "memo" to memo, "updatedTime" to time,
                )
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        private fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /** Person detail of card-7's person, opened from a tapped "viewed your card" notification, its own card shown. */
    private fun openedDetail(): PersonDetailActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf(
            "alert" to """{"title":"Hanako Sato","body":"viewed your card"}""",
            "category" to "NOTIFICATION_VIEWED_BY_OTHER",
            "action-display" to "PERSON_DETAIL",
            "action-disp-arg" to "card-7",
        )

        val route = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))

        assertEquals(listOf(DispatchActivity::class.java, PersonDetailActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        val detail = route[1] as PersonDetailActivity
        val own = detail.supportFragmentManager.fragments.filterIsInstance<OwnTelvaViaFragment>().single()
        waitFor { own.ownTelvaViaViewModel.fullName.value != null }
        own.requireView().run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return detail
    }

    @Test
    fun aCardsPersonOpensLaidOutWithTheirCard() {
        val detail = openedDetail()
        val own = detail.supportFragmentManager.fragments.filterIsInstance<OwnTelvaViaFragment>().single()

        // The header names the person; the info page draws its sections; the own card page shows the person's
        // first card of the two the stand-in holds.
        val shown = StartRunner.visibleText(detail)
        assertTrue(shown.toString(), shown.any { "Hanako" in it && "Sato" in it })
        val info = detail.supportFragmentManager.fragments.filterIsInstance<ContactDetailHost>().single()
        assertTrue((info.requireView() as RecyclerView).childCount > 0)
        assertEquals(listOf("card-7", "card-8"), own.ownTelvaViaViewModel.cards!!.map { it.telvaViaId }.sorted())
        val card = own.requireView()
        assertEquals(own.ownTelvaViaViewModel.cards!![0].companyName, card.findViewById<TextView>(R.id.ownCardCompanyText)!!.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.ownCardNameText)!!.text.let { "Hanako" in it && "Sato" in it })
        assertTrue(backend.requests.any { it.path.endsWith("persons/p-7/ownBizCards") })
    }

    /** [page] laid out tall enough for all its rows (the memo section comes after four others). */
    private fun laidOut(page: View): View {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 4000)
        return page
    }

    /** The memo rows [page] shows in its list [listId]: memo, owner and department, top first. */
    private fun shownMemos(page: View, listId: Int = R.id.memoSectionList): List<String> {
        val list = laidOut(page).findViewById<RecyclerView>(listId) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            listOf(R.id.memoText, R.id.memoOwnerNameText, R.id.memoOwnerDepartmentText).joinToString(" ") { row.findViewById<TextView>(it)!!.text }
        }
    }

    /** Taps the memo section's [id] and returns the intent of the screen it starts. */
    private fun tapInMemoSection(detail: PersonDetailActivity, info: ContactDetailHost, id: Int): Intent {
        laidOut(info.requireView()).findViewById<View>(id).performClick()
        return StartRunner.awaitStarted(detail)!!
    }

    /** Starts the memo editor that "write a memo" opens, writes [memo] and taps its save item. */
    private fun writtenMemo(detail: PersonDetailActivity, info: ContactDetailHost, memo: String): Pair<Intent, FenteLorActivity> {
        val intent = tapInMemoSection(detail, info, R.id.memoSectionCreate)
        assertEquals(FenteLorActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(FenteLorActivity::class.java, intent).setup().get()
        edit.binding.memoEdit.setText(memo)
        edit.binding.toolbar.menu.run { performIdentifierAction(getItem(0).itemId, 0) }
        waitFor { edit.isFinishing }
        assertTrue(edit.isFinishing)
        return intent to edit
    }

    @Test
    fun aPersonsMemosShowNewestFirstAndAWrittenMemoIsSavedAndShown() {
        val detail = openedDetail()
        val info = detail.supportFragmentManager.fragments.filterIsInstance<ContactDetailHost>().single()
        val held = listOf("Met at the trade fair Emi Kato ", "Likes golf Jiro Tanaka (Sales)")
        waitFor { shownMemos(info.requireView()).size == 2 }
        assertEquals(held, shownMemos(info.requireView()))

        // A tapped memo opens in the memo preview; "see more" lists all of them on the memo list screen.
        laidOut(info.requireView()).findViewById<RecyclerView>(R.id.memoSectionList).getChildAt(0).performClick()
        val preview = StartRunner.awaitStarted(detail)!!
        assertEquals(ZaltaNixPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("Met at the trade fair", preview.getStringExtra("key.memo"))
        val listIntent = tapInMemoSection(detail, info, R.id.memoSectionMore)
        assertEquals(MemoListActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(MemoListActivity::class.java, listIntent).setup().get()
        waitFor { shownMemos(list.window.decorView, R.id.recyclerView).size == 2 }
        assertEquals(held, shownMemos(list.window.decorView, R.id.recyclerView))

        // An empty memo closes the editor and sends nothing; a written one is saved on the stand-in.
        writtenMemo(detail, info, "")
        assertFalse(backend.requests.any { it.method == "POST" && it.path.endsWith("persons/p-7/memos") })
        val (intent, edit) = writtenMemo(detail, info, "Prefers morning calls")
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val me = backend.store.accountByEmail("taro@example.com")!!.userId
        assertEquals("Prefers morning calls", backend.store.table("personMemos").values.single { it["userId"] == me }["memo"])

        // Back on the person detail, the section shows the new memo first, and no more "write a memo".
        shadowOf(detail).receiveResult(intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitFor { shownMemos(info.requireView()).size == 3 }
        assertEquals(listOf("Prefers morning calls Taro Yamada ") + held, shownMemos(info.requireView()))
        assertEquals(View.GONE, laidOut(info.requireView()).findViewById<View>(R.id.memoSectionCreate).visibility)
    }
}
