/*
 * Robolectric tests that edit the signed-in user's own card against an in-process BackendServer,
 * which is started and seeded once for the whole class and stopped after it. Each test opens
 * person detail on card-9 through OwnCardPage.open, taps the edit text, and builds the
 * ElbeNiaActivity itself from the captured start intent. The save results are read from the
 * backend's card map and from its request log. Both tests share and mutate that one card map, so
 * anything a test changes that the other relies on is put back in a finally block.
 */
package com.welrerio.persondetail

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.start.StartRunner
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
import org.robolectric.shadows.ShadowToast

/**
 * Editing the person's card from the start: a tapped "viewed your card" notification opens person detail, whose own
 * card page's edit text opens the shown card in the edit screen; a changed field is saved on the stand-in and the page
 * shows it on return.
 */
@RunWith(RobolectricTestRunner::class)
class PersonEditJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // Storing me as the card's userId makes the card the user's own; the second test
            // overwrites this field to make the same card another user's.
            backend.store.table("bizCards")["card-9"] = mutableMapOf("id" to "card-9", "personId" to "p-9", "userId" to me,
                "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading", "departmentName" to "Sales",
                "title" to "Manager", "tel" to "03-1234-5678", "registeredTime" to "2026-12-01T09:00:00Z",
                "lastUpdateTime" to "2026-12-01T09:00:00Z")
            // The owner's telvaVia id links person p-9 to card-9, the card whose page the tests
            // open.
            backend.store.table("persons")["p-9"] = mutableMapOf(
                "id" to "p-9", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "personViewerLink" to "https://example.com/p-9",
                "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf("userId" to me, "userName" to "Taro Yamada", "telvaVia" to mapOf("telvaViaId" to "card-9",
                    "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE", "lastUpdateTime" to "2026-12-01T09:00:00Z")),
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Looks the map up in the store on every access, so assertions see the backend's writes and
     * the tests' own edits; getValue throws if card-9 is gone.
     */
    private val card get() = backend.store.table("bizCards").getValue("card-9")

    private fun OwnTelvaViaFragment.shownTitle() = requireView().findViewById<TextView>(R.id.ownCardPositionText).text.toString()

    /** Person detail of card-9's person from the notification, its own card page showing the card. */
    private fun openedOwnCardPage(): Pair<PersonDetailActivity, OwnTelvaViaFragment> =
        OwnCardPage.open(backend.store.issueToken(me), "card-9") { it.shownTitle() == card["title"] }

    /** Taps the own card page's edit text; returns the edit screen it opens, the card loaded into its form. */
    private fun openEdit(own: OwnTelvaViaFragment): Pair<Intent, ElbeNiaActivity> {
        // The click's work runs only once the main looper is idled. Robolectric records the
        // started activity rather than launching it, so the intent is taken from the shadow and
        // the edit screen is built from it by hand.
        own.requireView().findViewById<TextView>(R.id.ownCardEditText).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(own.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(ElbeNiaActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(ElbeNiaActivity::class.java, intent).setup().get()
        // Waits until the current stored title is visible, which shows the form holds the card's
        // data rather than empty fields.
        OwnCardPage.awaitTrue { card["title"] in StartRunner.visibleText(edit) }
        return intent to edit
    }

    private fun ElbeNiaActivity.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun ElbeNiaActivity.save() = binding.commonEditHeaderBar.headerActionView.performClick()

    /**
     * Comparing this count before and after a save shows whether the save reached the backend as a
     * PATCH of card-9.
     */
    private val patches get() = backend.requests.count { it.method == "PATCH" && it.path == "bizCards/card-9" }

    @Test
    fun theOwnCardsEditSavesAChangedFieldAndThePageShowsIt() {
        val (detail, own) = openedOwnCardPage()
        val (intent, edit) = openEdit(own)
        assertTrue(StartRunner.visibleText(edit).containsAll(listOf("Example Trading", "Sales", "Sato", "Hanako", "03-1234-5678")))

        // With no company and no name the card is refused before anything is sent.
        val sent = patches
        // Clears the company and both names, the combination the required-field check rejects.
        listOf(R.id.companyName, R.id.lastName, R.id.firstName).forEach { edit.type(it, "") }
        edit.save()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.telvavia_edit_error_field_text_required_person_name_or_company_name), ShadowToast.getTextOfLatestToast())
        assertEquals(sent, patches)
        assertFalse(edit.isFinishing)

        // Names again, a new title and department: saved on the stand-in, and the page shows the title on return.
        edit.type(R.id.companyName, "Example Trading")
        edit.type(R.id.lastName, "Sato")
        edit.type(R.id.title, "Director")
        edit.type(R.id.department, "Overseas Sales")
        edit.save()
        OwnCardPage.awaitTrue { edit.isFinishing }
        assertEquals(listOf("Director", "Overseas Sales", "Sato", null), listOf(card["title"], card["departmentName"], card["lastName"], card["firstName"]))
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The result is handed back by hand with the same intent, since Robolectric does not
        // deliver it to person detail on its own; the page then shows the saved title.
        shadowOf(detail).receiveResult(intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        OwnCardPage.awaitTrue { own.shownTitle() == "Director" }
    }

    @Test
    fun aCardOfAnotherUserIsRefusedWithTheForbiddenTextAndStays() {
        val (_, own) = openedOwnCardPage()
        val (_, edit) = openEdit(own)
        // Changing the owner after the form has loaded makes the backend treat the save as another
        // user's card; the app shows the 403 text and stays open.
        card["userId"] = "someone-else"
        try {
            edit.type(R.id.title, "Chief")
            edit.save()
            OwnCardPage.awaitTrue { ShadowToast.getTextOfLatestToast() == app.getString(R.string.common_api_403_error_text) }
            assertFalse(edit.isFinishing)
            assertTrue(card["title"] != "Chief")
        } finally {
            // Restores the owner so the other test, run in either order against the same backend,
            // still finds the card its own.
            card["userId"] = me
        }
    }
}
