package com.welrerio.feature.contactdetail.contactedit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.contact.ContactEditRequest
import app.dispatch3.IntentExtras
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.feature.contactdetail.ContactMemoEditActivity
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.contactdetail.TemplatePickerDialog
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.start.BackgroundSyncJobTest
import com.welrerio.start.StartRunner
import com.welrerio.WelrerioApplication
import app.di4.AppComponent
import js.SelectedTelvaVia
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Creating a contact from the Contacts tab's "New contact": the form's rules, the contact saved to
 * the backend stand-in and listed in the tab; the memo taken from a template of the stand-in; a form
 * left for the background kept as a draft by ContactDraftSaveWorker, updated when left again and dropped when the
 * contact is saved; a draft of the tab opened in the form and saved.
 */
@RunWith(RobolectricTestRunner::class)
class ContactEditJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var token: String
        private lateinit var meId: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            token = backend.store.issueToken(me.userId)
            meId = me.userId
            // The company's settings, which the start's sync stores before it stores the signed-in user.
            backend.store.table("companySettings")[me.userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
                .apply { put("contactSetting", mapOf("enabled" to true, "landingPageUrl" to "https://example.com/contacts")) }
            // Colleagues, whom the colleague picker lists.
            for ((id, name) in listOf("u-1" to "Hanako Sato", "u-2" to "Jiro Kato", "u-3" to "Ken Mori")) {
                backend.store.table("users")[id] = mutableMapOf<String, Any?>("id" to id, "name" to name, "udepartmentName" to "Sales")
            }
            // The user's cards, which the card picker lists.
            for ((id, name) in listOf("card-1" to ("Lumbergh" to "Initech"), "card-2" to ("Scorpio" to "Globex"), "card-3" to ("Wesker" to "Umbrella"))) {
                backend.store.table("bizCards")[id] = mutableMapOf<String, Any?>("id" to id, "userId" to me.userId, "personId" to "person-$id",
                    "lastName" to name.first, "firstName" to "Bill", "companyName" to name.second, "entryStatus" to "AVAILABLE",
                    "lastUpdateTime" to "2026-01-10T09:00:00Z", "exchangeDate" to "2026-01-10T09:00:00Z")
            }
            backend.store.table("contactMemoTemplates")["t1"] = mutableMapOf(
                "companyId" to me.companyId, "id" to "t1", "title" to "Visit report", "body" to "Purpose:\nNext step:",
                "isDefault" to false, "hideOnMobileDevice" to false,
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /** The two cards the card picker hands back. */
        val picked = listOf(
            SelectedTelvaVia("p1", "card-1", "Initech", "Sales", "Manager", "Lumbergh", "Bill", TelvaViaEntryStatus.AVAILABLE),
            SelectedTelvaVia("p2", "card-2", "Globex", "Research", "Director", "Scorpio", "Hank", TelvaViaEntryStatus.AVAILABLE),
        )
    }

    /** Each test starts with no contact and no draft in the stand-in. */
    @Before
    fun clearContacts() {
        backend.store.table("contacts").clear()
        backend.store.table("contactDrafts").clear()
    }

    private fun idle(until: () -> Boolean) {
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (until()) return; Thread.sleep(20) }
    }

    private fun node(activity: Activity, text: String): SemanticsNode = StartRunner.composeNodes(activity)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun contactsTab(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_contact_list
        idle { "New contact" in StartRunner.visibleText(main) }
    }

    /** Scrolls the tab's list past its first rows until [text] shows. */
    private fun scrollTo(main: MainActivity, text: String) {
        var list: SemanticsNode? = node(main, "New contact")
        while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
        idle {
            runCatching { list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3) }
            text in StartRunner.visibleText(main)
        }
    }

    /** From the start to the Contacts tab's "New contact": the edit screen, and the intent that opened it. */
    private fun newContact(): Triple<MainActivity, Intent, ContactEditActivity> {
        StartRunner.signedIn(token)
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The new contact's first attendee is the signed-in user, whom the start's sync stores.
        val me = (main.application as WelrerioApplication).generatedComponent() as AppComponent
        idle { me.meRepositoryProvider.get().getMeOrNull() != null }
        contactsTab(main)
        // The row's first button, above its label "New contact".
        node(main, "New contact").parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = StartRunner.awaitStarted(main)!!
        return Triple(main, intent, StartRunner.follow(intent).last() as ContactEditActivity)
    }

    /** Taps the outside attendees row and answers the card picker it opens with [picked]. */
    private fun pickAttendees(edit: ContactEditActivity) {
        edit.binding.externalAttendeesText.performClick()
        val picker = StartRunner.awaitStarted(edit)!!
        assertEquals("com.welrerio.feature.contactdetail.TelvaViaSelectActivity", picker.component!!.className)
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, IntentExtras.putList(Intent(), "KEY_SELECTED_BIZ_CARD_LIST", picked))
    }

    @Test
    fun aNewContactWithTwoAttendeesIsSavedAndListedInTheContactsTab() {
        val (main, editIntent, edit) = newContact()
        edit.binding.titleEdit.setText("Kickoff with Initech")

        // Saved without an outside attendee: the form's error, nothing posted.
        edit.binding.saveButton.performClick()
        assertTrue(StartRunner.visibleText(edit).toString(), StartRunner.visibleText(edit).any { "Add at least one external attendee." in it })
        assertTrue(backend.store.table("contacts").isEmpty())

        pickAttendees(edit)
        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        val saved = backend.store.table("contacts").values.single()
        assertEquals("Kickoff with Initech", saved["title"])
        assertEquals(listOf("card-1", "card-2"), (saved["externalAttendees"] as List<*>).map { (it as Map<*, *>)["telvaViaId"] })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // The tab reloads on the edit screen's result and lists the new contact.
        shadowOf(main).receiveResult(editIntent, Activity.RESULT_OK, null)
        scrollTo(main, "Kickoff with Initech")
        assertTrue(StartRunner.visibleText(main).toString(), "Kickoff with Initech" in StartRunner.visibleText(main))
    }

    /** Taps the attendee row [row] of the form and follows the picker it opens, as the screen routes. */
    private inline fun <reified T : Activity> openPicker(edit: ContactEditActivity, row: View): Pair<Intent, T> {
        row.performClick()
        val intent = StartRunner.awaitStarted(edit)!!
        assertEquals(T::class.java.name, intent.component!!.className)
        return intent to Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Taps the row of the picker's list that shows [text], once the list holds it. */
    private fun tapRow(picker: Activity, text: String) {
        fun texts(view: View): List<TextView> = when (view) {
            is TextView -> if (text in view.text) listOf(view) else emptyList()
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The list's row that holds the text.
        fun rowOf(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        val root = picker.window.decorView
        var row: View? = null
        idle {
            layOut(picker)
            row = texts(root).firstNotNullOfOrNull { rowOf(it) }
            row != null
        }
        assertNotNull(StartRunner.visibleText(picker).toString(), row)
        row!!.performClick()
    }

    /** Lays the screen out as a phone's, so that its lists hold the rows of their data. */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Whether the laid-out screen shows [text]. */
    private fun shows(activity: Activity, text: String): Boolean {
        layOut(activity)
        return StartRunner.visibleText(activity).any { text in it }
    }

    /** Hands the finished picker's result back to the edit screen. */
    private fun returnFrom(picker: Activity, intent: Intent, edit: ContactEditActivity) {
        shadowOf(edit).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The picker's toolbar Done. */
    private fun done(toolbar: androidx.appcompat.widget.Toolbar) = toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)

    @Test
    fun theCardPickerListsTheUsersCardsAndTwoPickedBecomeTheOutsideAttendees() {
        val (_, _, edit) = newContact()
        edit.binding.titleEdit.setText("Kickoff with Initech")

        // Left by its back arrow with no card picked: the form keeps no outside attendee, and the save refuses.
        val (firstIntent, empty) = openPicker<TelvaViaSelectActivity>(edit, edit.binding.externalAttendeesText)
        empty.onBackPressedDispatcher.onBackPressed()
        returnFrom(empty, firstIntent, edit)
        edit.binding.saveButton.performClick()
        assertTrue(StartRunner.visibleText(edit).toString(), StartRunner.visibleText(edit).any { "Add at least one external attendee." in it })
        assertTrue(backend.store.table("contacts").isEmpty())

        val (intent, picker) = openPicker<TelvaViaSelectActivity>(edit, edit.binding.externalAttendeesText)
        tapRow(picker, "Initech")
        tapRow(picker, "Globex")
        assertEquals(listOf("card-1", "card-2"), picker.selectedBizCards.map { it.telvaViaId })
        done(picker.binding.toolbar)
        returnFrom(picker, intent, edit)
        val form = edit.binding.externalAttendeesText.text.toString()
        assertTrue(form, "Initech Lumbergh Bill" in form && "Globex Scorpio Bill" in form && "Umbrella" !in form)

        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        val saved = backend.store.table("contacts").values.single()
        assertEquals(listOf("card-1", "card-2"), (saved["externalAttendees"] as List<*>).map { (it as Map<*, *>)["telvaViaId"] })
    }

    @Test
    fun aQueryInTheCardPickerListsTheCardsThatMatchIt() {
        val (_, _, edit) = newContact()
        val (_, picker) = openPicker<TelvaViaSelectActivity>(edit, edit.binding.externalAttendeesText)
        // The texts of the rows of the picker's lists.
        fun rows(): List<String> {
            layOut(picker)
            fun walk(view: View, inList: Boolean): List<String> = when (view) {
                is TextView -> if (inList) listOf(view.text.toString()) else emptyList()
                is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it), inList || view is RecyclerView) }
                else -> emptyList()
            }
            return walk(picker.window.decorView, false)
        }
        idle { rows().any { "Initech" in it } }

        picker.binding.searchView.setQuery("Globex", true)
        idle { rows().any { "Globex" in it } && rows().none { "Initech" in it } }
        assertTrue(rows().toString(), rows().any { "Globex" in it } && rows().none { "Initech" in it })
    }

    @Test
    fun aCardPickedInTheEmptyCardPickerIsShownAsPicked() {
        val (_, _, edit) = newContact()
        val (_, picker) = openPicker<TelvaViaSelectActivity>(edit, edit.binding.externalAttendeesText)
        assertEquals(View.GONE, picker.binding.selectedTelvaViaContainer.visibility)

        tapRow(picker, "Initech")
        assertEquals(listOf("card-1"), picker.selectedBizCards.map { it.telvaViaId })
        assertEquals(View.VISIBLE, picker.binding.selectedTelvaViaContainer.visibility)
    }

    @Test
    fun theColleaguePickerListsColleaguesAndTwoPickedAttendWithTheUser() {
        val (_, _, edit) = newContact()
        edit.binding.titleEdit.setText("Kickoff with Initech")
        pickAttendees(edit)

        // Left by its back arrow after a colleague was tapped twice: the form keeps the user alone.
        val (firstIntent, unchanged) = openPicker<MellaFenActivity>(edit, edit.binding.internalAttendeesText)
        tapRow(unchanged, "Hanako Sato")
        tapRow(unchanged, "Hanako Sato")
        unchanged.onBackPressedDispatcher.onBackPressed()
        returnFrom(unchanged, firstIntent, edit)
        assertEquals(listOf(meId), ContactEditActivity.editStateOf(edit.contactEditStateAndEventStore)!!.contact.internalAttendees.map { it.userId })

        val (intent, picker) = openPicker<MellaFenActivity>(edit, edit.binding.internalAttendeesText)
        tapRow(picker, "Hanako Sato")
        tapRow(picker, "Ken Mori")
        done(picker.binding.toolbar)
        returnFrom(picker, intent, edit)
        val form = edit.binding.internalAttendeesText.text.toString()
        assertTrue(form, "Taro Yamada" in form && "Hanako Sato" in form && "Ken Mori" in form && "Jiro Kato" !in form)

        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        assertEquals(listOf(meId, "u-1", "u-3"), backend.store.table("contacts").values.single()["internalAttendeeIds"])
    }

    @Test
    fun aVisitsAttendeePickerFindsCardsAndOpensTheFormWithTheTwoPicked() {
        backend.store.table("companies")["c-1"] = mutableMapOf("id" to "c-1", "name" to "Initech", "location" to "Austin")
        backend.store.table("viewedCompanies")["$meId/c-1"] = mutableMapOf("userId" to meId, "companyId" to "c-1", "viewedAt" to 1L)
        StartRunner.signedIn(token)
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        val me = (main.application as WelrerioApplication).generatedComponent() as AppComponent
        idle { me.meRepositoryProvider.get().getMeOrNull() != null }
        contactsTab(main)
        // The row's button above the label "Visit out".
        val label = node(main, "Visit out")
        label.parent!!.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.x - label.boundsInRoot.center.x) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = StartRunner.awaitStarted(main)!!
        val controller = Robolectric.buildActivity(SelectObvaTecWithSuggestionActivity::class.java, intent).setup()
        val picker = controller.get()
        idle { shows(picker, "Recently viewed") }
        assertTrue(StartRunner.visibleText(picker).toString(), "Initech" in StartRunner.visibleText(picker))

        // A search of the user's cards: none found, then the three that match, two of them picked.
        fun search(query: String, shown: String) {
            picker.binding.searchView.requestFocus()
            picker.binding.searchView.setQuery(query, true)
            idle { (picker.obvaTecSearchOptionStore.state.value as? ObvaTecSearchState.QueryState)?.query == ObvaTecSearchState.SearchQuery2.TextQuery(query) }
            picker.binding.searchView.clearFocus()
            idle { shows(picker, shown) }
            assertTrue(StartRunner.visibleText(picker).toString(), shows(picker, shown))
        }
        search("Acme", "No business cards found")
        search("Bill", "Umbrella")
        fun picked() = picker.selectedGaldaRiaStore.state.value.orEmpty().map { it.telvaViaId }
        tapRow(picker, "Initech")
        idle { picked().size == 1 }
        tapRow(picker, "Globex")
        idle { picked().size == 2 }
        assertEquals(listOf("card-1", "card-2"), picked())

        // "Create a contact" opens the form for a visit with the two cards, which is saved with them.
        done(picker.binding.toolbar)
        val editIntent = StartRunner.awaitStarted(picker)!!
        val edit = Robolectric.buildActivity(ContactEditActivity::class.java, editIntent).setup().get()
        assertEquals("Visit to Bill Lumbergh", edit.binding.titleEdit.text.toString())
        val form = edit.binding.externalAttendeesText.text.toString()
        assertTrue(form, "Initech" in form && "Globex" in form && "Umbrella" !in form)
        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        val saved = backend.store.table("contacts").values.single()
        assertEquals("MEETING_VISIT", saved["type"])
        assertEquals(listOf("card-1", "card-2"), (saved["externalAttendees"] as List<*>).map { (it as Map<*, *>)["telvaViaId"] })
        // The form's result closes the picker with it, back to the tab.
        shadowOf(picker).receiveResult(editIntent, shadowOf(edit).resultCode, null)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        controller.destroy()
    }

    @Test
    fun theMemoTakesATemplateOfTheCompany() {
        val (_, _, edit) = newContact()
        edit.binding.memoText.performClick()
        val memoIntent = StartRunner.awaitStarted(edit)!!
        val memo = Robolectric.buildActivity(ContactMemoEditActivity::class.java, memoIntent).setup().get()

        memo.binding.templateContainer.performClick()
        idle { memo.supportFragmentManager.fragments.any { it is TemplatePickerDialog } }
        val picker = (memo.supportFragmentManager.fragments.first { it is TemplatePickerDialog } as TemplatePickerDialog).dialog as AlertDialog
        val items: ListView = picker.listView
        assertEquals(listOf("Clear", "Visit report"), (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        items.performItemClick(null, 1, 1)
        idle { memo.supportFragmentManager.findFragmentByTag("tag.dialog.over.write.confirm") != null }
        val confirm = (memo.supportFragmentManager.findFragmentByTag("tag.dialog.over.write.confirm") as androidx.fragment.app.DialogFragment).dialog
        (confirm as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            ?: (confirm as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle { memo.binding.memoEdit.text.toString() == "Purpose:\nNext step:" }
        assertEquals("Visit report", memo.binding.templateText.text.toString())

        memo.finish()
        shadowOf(edit).receiveResult(memoIntent, shadowOf(memo).resultCode, shadowOf(memo).resultIntent)
        assertTrue(StartRunner.visibleText(edit).toString(), StartRunner.visibleText(edit).any { "Purpose:\nNext step:" in it })

        pickAttendees(edit)
        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        assertEquals("Purpose:\nNext step:", backend.store.table("contacts").values.single()["memo"])
    }

    @Test
    fun aFormLeftForTheBackgroundIsKeptAsADraft() {
        val (_, editIntent, _) = newContact()
        val controller = Robolectric.buildActivity(ContactEditActivity::class.java, editIntent).setup()
        val edit = controller.get()
        edit.binding.titleEdit.setText("Lunch with Globex")
        pickAttendees(edit)

        controller.pause().stop()
        idle { backend.store.table("contactDrafts").isNotEmpty() }
        val draft = backend.store.table("contactDrafts").values.single()
        assertEquals("Lunch with Globex", draft["title"])
        assertEquals(listOf("card-1", "card-2"), (draft["externalAttendees"] as List<*>).map { (it as Map<*, *>)["telvaViaId"] })

        // Back in the form, the form is that draft: left again, the draft is updated; saved, the contact takes its place.
        controller.restart().resume()
        idle { edit.intent.getSerializableExtra(ContactEditActivity.KEY_EDIT_MODE) is ContactEditRequest.DraftEdit }
        edit.binding.titleEdit.setText("Lunch with Globex and Initech")
        controller.pause().stop()
        idle { draft["title"] == "Lunch with Globex and Initech" }
        assertEquals(listOf(draft), backend.store.table("contactDrafts").values.toList())
        controller.restart().resume()
        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        assertEquals("Lunch with Globex and Initech", backend.store.table("contacts").values.single()["title"])
        assertTrue(backend.store.table("contactDrafts").isEmpty())
    }

    @Test
    fun aDraftOfTheContactsTabIsOpenedInTheFormAndSavedAsAContact() {
        backend.store.table("contactDrafts")["d1"] = mutableMapOf(
            "id" to "d1", "ownerId" to meId, "type" to "MEETING",
            "startDateTime" to "2026-12-15T10:00:00Z", "endDateTime" to "2026-12-15T11:00:00Z",
            "internalAttendeeUserIds" to listOf(meId), "externalAttendees" to listOf(mapOf("personId" to "p1",
                "telvaViaId" to "card-1", "companyName" to "Initech", "lastName" to "Lumbergh", "firstName" to "Bill",
                "telvaViaEntryStatus" to "AVAILABLE")),
            "title" to "Follow-up with Initech", "location" to "Initech head office", "memo" to "", "caption" to "Follow-up with Initech",
            "lastModifiedDateTime" to "2026-12-15T09:00:00Z", "hasAttachment" to false,
        )
        StartRunner.signedIn(token)
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        contactsTab(main)
        scrollTo(main, "Follow-up with Initech")
        var row: SemanticsNode? = node(main, "Follow-up with Initech")
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        val edit = StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as ContactEditActivity

        idle { edit.binding.titleEdit.text.toString() == "Follow-up with Initech" }
        assertEquals("Initech head office", edit.binding.locationEdit.text.toString())
        edit.binding.titleEdit.setText("Follow-up with Initech (budget)")
        edit.binding.saveButton.performClick()
        idle { edit.isFinishing }
        val saved = backend.store.table("contacts").values.single()
        assertEquals("Follow-up with Initech (budget)", saved["title"])
        assertEquals(listOf("card-1"), (saved["externalAttendees"] as List<*>).map { (it as Map<*, *>)["telvaViaId"] })
        assertEquals(listOf(meId), saved["internalAttendeeIds"])
        assertTrue(backend.store.table("contactDrafts").isEmpty())
    }
}
