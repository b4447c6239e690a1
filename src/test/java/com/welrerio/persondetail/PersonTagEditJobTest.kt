package com.welrerio.persondetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.common.MessageDialogFragment
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Tag editing of a person's card from the start: a tapped "viewed your card" notification opens person detail, whose
 * own card page shows the card's tag chips; a tap on them opens the card's tags in the tag edit screen, where a tag is
 * added and one removed and saved on the stand-in; back on the page, the card's tags show anew.
 */
@RunWith(RobolectricTestRunner::class)
class PersonTagEditJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            backend.store.table("bizCards")["card-7"] = mutableMapOf("id" to "card-7", "personId" to "p-7", "lastName" to "Sato",
                "firstName" to "Hanako", "companyName" to "Example Trading", "registeredTime" to "2026-12-01T09:00:00Z")
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "personViewerLink" to "https://example.com/p-7",
                "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf("userId" to me, "userName" to "Taro Yamada", "telvaVia" to mapOf("telvaViaId" to "card-7",
                    "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE", "lastUpdateTime" to "2026-12-01T09:00:00Z")),
            )
            for ((id, name) in listOf("tag-1" to "Customer", "tag-2" to "Partner", "tag-3" to "Supplier")) {
                backend.store.table("tags")[id] = mutableMapOf("id" to id, "name" to name, "scope" to "USABLE",
                    "shareType" to "PRIVATE", "parentId" to "", "hasChildren" to false, "owner" to mapOf(
                        "id" to me, "name" to "Taro Yamada", "email" to "taro@example.com", "subEmail" to "",
                        "company" to mapOf("id" to "company-1", "name" to "Example Trading", "allowEmailLogin" to true,
                            "country" to "JP", "denyUpdatePassword" to false),
                        "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false)))
            }
            backend.store.table("bizCardTags")["card-7/tag-1"] = mutableMapOf("bizCardId" to "card-7", "tagId" to "tag-1")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /** The texts of [root]'s shown TextViews, laid out at a phone's size. */
        private fun texts(root: View): List<String> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            fun walk(view: View): List<String> = when {
                view.visibility != View.VISIBLE -> emptyList()
                view is TextView -> listOf(view.text.toString())
                view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
                else -> emptyList()
            }
            return walk(root)
        }

        /** Taps the tag list's row that shows [name]. */
        private fun tapRow(list: RecyclerView, name: String) {
            texts(list)
            (0 until list.childCount).map { list.getChildAt(it) }.single { name in texts(it) }.performClick()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /** Person detail of card-7's person from the notification, its own card page showing the card's tag chips. */
    private fun openedOwnCardPage(): Pair<PersonDetailActivity, OwnTelvaViaFragment> =
        OwnCardPage.open(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId), "card-7") { own ->
            texts(own.requireView().findViewById(R.id.secondRecyclerList)).isNotEmpty()
        }

    /** Taps the own card page's tag chips; returns the tag edit screen they open, its tags loaded. */
    private fun openTagEdit(own: OwnTelvaViaFragment): Pair<Intent, PersonDetailTagEditActivity> {
        val chips = own.requireView().findViewById<RecyclerView>(R.id.secondRecyclerList)
        val tag = texts(chips).first()
        chips.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(own.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(PersonDetailTagEditActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(PersonDetailTagEditActivity::class.java, intent).setup().get()
        OwnCardPage.awaitTrue { tag in texts(edit.findViewById(R.id.recyclerView)) }
        return intent to edit
    }

    /** Types [query] into the tag edit screen's search box and waits until its list shows [shown]. */
    private fun search(edit: Activity, query: String, shown: String) {
        edit.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        OwnCardPage.awaitTrue { texts(edit.findViewById(R.id.recyclerView)).any { shown in it } }
    }

    @Test
    fun theOwnCardsTagChipsOpenItsTagsAndTheEditIsSavedAndShown() {
        val (detail, own) = openedOwnCardPage()
        assertEquals(listOf("Customer"), texts(own.requireView().findViewById(R.id.secondRecyclerList)))
        val (intent, edit) = openTagEdit(own)
        val list = edit.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(backend.requests.any { it.path == "tags" })

        // A word no tag holds finds nothing; another finds Partner, which is added; Customer is taken off.
        search(edit, "zzz", "No matching tags")
        search(edit, "Part", "Partner")
        tapRow(list, "Partner")
        search(edit, "", "Customer")
        assertTrue("Partner" in texts(list))
        tapRow(list, "Customer")
        val toolbar = edit.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        OwnCardPage.awaitTrue { edit.isFinishing }

        // The stand-in holds Partner on the card, not Customer; back on the page, the card shows its tags anew.
        assertEquals(listOf("tag-2"), backend.store.table("bizCardTags").values.filter { it["bizCardId"] == "card-7" }.map { it["tagId"] })
        shadowOf(detail).receiveResult(intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        OwnCardPage.awaitTrue { texts(own.requireView().findViewById(R.id.secondRecyclerList)) == listOf("Partner") }
    }

    @Test
    fun aSearchMatchingTwoChildrenShowsTheirParentOnce() {
        val tags = backend.store.table("tags")
        val added = listOf("tag-4" to ("Region" to ""), "tag-5" to ("East office" to "tag-4"), "tag-6" to ("West office" to "tag-4"))
        for ((id, nameAndParent) in added) {
            tags[id] = mutableMapOf("id" to id, "name" to nameAndParent.first, "scope" to "USABLE", "shareType" to "PRIVATE",
                "parentId" to nameAndParent.second, "hasChildren" to (id == "tag-4"), "owner" to tags.getValue("tag-1")["owner"])
        }
        try {
            val (_, own) = openedOwnCardPage()
            val (_, edit) = openTagEdit(own)

            // Both children match, their parent doesn't: the parent heads them once.
            search(edit, "office", "West office")
            val shown = texts(edit.findViewById(R.id.recyclerView))
            assertTrue(shown.toString(), "East office" in shown)
            assertEquals(shown.toString(), 1, shown.count { it == "Region" })
        } finally {
            added.forEach { tags.remove(it.first) }
        }
    }

    @Test
    fun leavingWithAChangeAsksFirstAndDiscardsIt() {
        val (_, own) = openedOwnCardPage()
        val held = backend.store.table("bizCardTags").keys.toSet()
        val (_, edit) = openTagEdit(own)
        tapRow(edit.findViewById(R.id.recyclerView), texts(own.requireView().findViewById(R.id.secondRecyclerList)).first())
        val removes = backend.requests.count { it.path.endsWith("removeTags") }

        // The toolbar's back with a tag taken off asks whether to discard it; OK closes without a request.
        val toolbar = edit.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!edit.isFinishing)
        val confirm = (edit.supportFragmentManager.findFragmentByTag("tag.dialog.cancel.confirm") as MessageDialogFragment).dialog as AlertDialog
        assertTrue("Discard your changes?" in texts(confirm.window!!.decorView))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).resultCode)
        assertEquals(removes, backend.requests.count { it.path.endsWith("removeTags") })
        assertEquals(held, backend.store.table("bizCardTags").keys.toSet())
    }
}
