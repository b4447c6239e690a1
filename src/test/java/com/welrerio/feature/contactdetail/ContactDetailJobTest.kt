/*
 * Drives the contact detail screen end to end under Robolectric: it signs in, taps a contact on
 * the Contacts tab and checks what the screen shows against records seeded once into a backend
 * server's store. The companion object seeds that store before any test runs, and every test reads
 * and changes the same store, so a like, an edit or a delete made by one test is still there for
 * the tests that follow. Helpers find views and Compose semantics nodes by their exact text and
 * climb to the nearest clickable or scrollable parent. Every wait runs the main looper in bounded
 * rounds of about 20 ms and does not fail by itself; the assertion after it does.
 */
package com.welrerio.feature.contactdetail

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dispatch3.IntentExtras
import backend.BackendServer
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import js.SelectedTelvaVia
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchState
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import com.welrerio.start.BackgroundSyncJobTest
import com.welrerio.start.StartRunner
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.databinding2.MessageInputBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Contact detail, from the start signed in: a tap on a contact of the Contacts tab opens it, and it
 * shows the contact as the backend stand-in holds it (title, date and time, owner, category,
 * location, the colleagues and the outside attendees by company), its threads' messages with their menu and
 * reactions (and who reacted), and its attachments; its edit changes the contact on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDetailJobTest {

    /**
     * Holds the server, the signed-in user's token and user id for the whole class; the tests
     * build reaction and message keys from myId.
     */
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var token: String
        private lateinit var myId: String
        /**
         * The two attachment payloads share their first eight bytes and differ only in their last
         * three, so the preview test can tell a fetched a2 from a1 by content alone.
         */
        private val WHITEBOARD = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 1, 2, 3)
        private val AGENDA = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 4, 5, 6)

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The server must be running before any store write below, since every table is
            // reached through it.
            backend = BackendServer.start()
            // Adds the account the app signs in as; its userId keys the company settings and
            // category groups and appears as an internal attendee and a message author.
            val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            token = backend.store.issueToken(me.userId)
            myId = me.userId
            // User u1 owns contact c7 and writes the first message of each thread; u2 gets its row
            // further down, before the reactions that name it.
            backend.store.table("users")["u1"] = mutableMapOf("id" to "u1", "name" to "Hanako Suzuki", "udepartmentName" to "Sales")
            // The company's settings, which the start's setting sync stores: contact records on.
            backend.store.table("companySettings")[me.userId] = BackgroundSyncJobTest.companySettings(forcePasscode = false)
                .apply { put("contactSetting", mapOf("enabled" to true, "landingPageUrl" to "https://example.com/contacts")) }
            // Category cat-1 is what c7's categoryIds points at, so the detail shows the category
            // name only through this lookup.
            backend.store.table("contactCategoryGroups")[me.userId] = mutableMapOf(
                "items" to listOf(mapOf("id" to "g1", "name" to "Purpose", "order" to 1,
                    "categories" to listOf(mapOf("id" to "cat-1", "name" to "Sales meeting", "order" to 1)))),
            )
            // Contact c7's caption is the text tapContact looks for in the list, while its title,
            // times, location and attendees are what the detail shows.
            backend.store.table("contacts")["c7"] = mutableMapOf(
                "id" to "c7", "ownerId" to "u1", "type" to "MEETING", "caption" to "Review with Initech",
                "title" to "Quarterly review", "location" to "Initech head office", "memo" to "",
                "startDate" to "2020-03-04", "startTime" to "10:00", "endDate" to "2020-03-04", "endTime" to "11:30",
                "registeredDateTime" to "2020-03-04T03:00:00Z", "categoryIds" to listOf("cat-1"),
                "internalAttendeeIds" to listOf("u1", me.userId),
                "externalAttendees" to listOf(mapOf("personId" to "p1", "telvaViaId" to "card-1", "companyId" to "co-1",
                    "companyName" to "Initech", "departmentName" to "Sales", "title" to "Manager", "lastName" to "Lumbergh",
                    "firstName" to "Bill", "telvaViaEntryStatus" to "AVAILABLE")),
                "attachments" to listOf(mapOf("attachmentId" to "a1", "fileName" to "whiteboard.png"),
                    mapOf("attachmentId" to "a2", "fileName" to "agenda.png")),
            )
            // Attachment bytes are keyed as contactId/attachmentId, matching c7's two attachment
            // ids.
            backend.store.table("contactAttachments")["c7/a1"] = mutableMapOf("data" to WHITEBOARD)
            backend.store.table("contactAttachments")["c7/a2"] = mutableMapOf("data" to AGENDA)
            // Contact c8 is owned by the signed-in user and takes c7's externalAttendees value, so
            // c7 must be stored first or the !! throws.
            backend.store.table("contacts")["c8"] = mutableMapOf(
                "id" to "c8", "ownerId" to me.userId, "type" to "MEETING", "caption" to "Budget planning",
                "title" to "Budget planning", "location" to "", "memo" to "", "startDate" to "2020-03-04", "startTime" to "14:00",
                "endDate" to "2020-03-04", "endTime" to "15:00", "registeredDateTime" to "2020-03-04T06:00:00Z",
                "categoryIds" to emptyList<String>(), "internalAttendeeIds" to listOf(me.userId),
                "externalAttendees" to backend.store.table("contacts")["c7"]!!["externalAttendees"],
            )
            // Thread t1 holds three messages, and the user wrote only m2.
            message("t1", "m1", "u1", "Hanako Suzuki", "Bring the signed quote", "2020-03-04T04:00:00Z")
            message("t1", "m2", me.userId, "Taro Yamada", "Sent it this morning", "2020-03-04T05:00:00Z")
            message("t1", "m3", "u1", "Hanako Suzuki", "Thanks, got it", "2020-03-04T06:00:00Z")
            // Two colleagues liked the first reply; the user and a colleague the second.
            backend.store.table("users")["u2"] = mutableMapOf("id" to "u2", "name" to "Jiro Tanaka", "udepartmentName" to "Sales")
            // Reaction keys are threadId/messageId/userId, and substringAfter takes the user id
            // from each pair, e.g. "m2/u1" gives "u1". Message m2 starts with two likes and m3
            // with two (one of them the user's), while m1 has none.
            for (key in listOf("m2/u1", "m2/u2", "m3/${me.userId}", "m3/u2")) {
                backend.store.table("messageReactions")["t1/$key"] = mutableMapOf("userId" to key.substringAfter('/'), "reactionType" to "LIKE")
            }
            // Thread t1 belongs to c7, with m1 as its origin and m2 and m3 as its replies.
            backend.store.table("contactThreads")["t1"] = mutableMapOf("threadId" to "t1", "contactId" to "c7",
                "createdDateTime" to "2020-03-04T04:00:00Z", "originMessageId" to "m1", "replyIds" to listOf("m2", "m3"))
            // The user's own replies on the user's contact, which the user edits and deletes.
            message("t2", "m4", "u1", "Hanako Suzuki", "Agenda for Friday", "2020-03-04T07:00:00Z")
            // Messages m5, m6, m8 and m9 are the user's own, which the edit and delete tests work
            // on.
            message("t2", "m5", me.userId, "Taro Yamada", "I will bring the slides", "2020-03-04T07:10:00Z")
            message("t2", "m6", me.userId, "Taro Yamada", "Room 4B is booked", "2020-03-04T07:20:00Z")
            message("t3", "m7", "u1", "Hanako Suzuki", "Lunch after?", "2020-03-04T08:00:00Z")
            message("t3", "m8", me.userId, "Taro Yamada", "Count me in", "2020-03-04T08:10:00Z")
            message("t3", "m9", me.userId, "Taro Yamada", "Leaving at noon", "2020-03-04T08:20:00Z")
            // Each thread's first id becomes its origin and the rest its replies, e.g. t3 gets
            // origin m7 and replyIds [m8, m9].
            for ((thread, ids) in listOf("t2" to listOf("m4", "m5", "m6"), "t3" to listOf("m7", "m8", "m9"))) {
                backend.store.table("contactThreads")[thread] = mutableMapOf("threadId" to thread, "contactId" to "c8",
                    "createdDateTime" to "2020-03-04T07:00:00Z", "originMessageId" to ids[0], "replyIds" to ids.drop(1))
            }
        }

        /** A message as the stand-in keeps it (the messages table, by thread and message id). */
        private fun message(threadId: String, messageId: String, userId: String, name: String, text: String, time: String) {
            // Keys the message as threadId/messageId, the form the edit and delete tests look up
            // and the server's request paths end with.
            backend.store.table("messages")["$threadId/$messageId"] = mutableMapOf("threadId" to threadId, "messageId" to messageId,
                "author" to mapOf("userId" to userId, "name" to name), "text" to text, "postedTime" to time)
        }

        /**
         * Stops the server once, after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Pauses the screens a test leaves resumed: a detail's keyboard listener (removed in onPause) would otherwise
     * run on a layout that a late answer of the stand-in asks for while the next test sets its application up.
     */
    @After
    fun pauseScreens() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }

    /** Runs the main looper until [activity] shows a text that contains [text]. */
    private fun awaitText(activity: Activity, text: String): List<String> {
        // Polls at most 250 rounds, each running the main looper's queued work and sleeping 20 ms,
        // so a missing text costs at least five seconds.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the detail is laid out each round, so its list has real rows to read.
            if (activity is ContactDetailActivity) layOutAll(activity)
            // Matches by substring and returns the moment any shown text contains the wanted one.
            StartRunner.visibleText(activity).let { shown -> if (shown.any { text in it }) return shown }
            Thread.sleep(20)
        }
        // Returns the texts shown after the last round even without a match, so the caller's
        // assertion message lists what the screen held.
        return StartRunner.visibleText(activity)
    }

    /**
     * Needs an exact text match; first throws when no node carries the text.
     */
    private fun node(activity: Activity, text: String): SemanticsNode = StartRunner.composeNodes(activity)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    /** Opens the Contacts tab, scrolls to the month's first contact and taps the one named [caption]. */
    private fun tapContact(main: MainActivity, caption: String) {
        // Selecting the item id switches the bottom navigation to the Contacts tab in code.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_contact_list
        // The filter label appearing marks the tab as composed, before its nodes are searched.
        awaitText(main, "Filter contacts")
        var list: SemanticsNode? = node(main, "New contact")
        // Climbs from the "New contact" node to the nearest ancestor that offers ScrollToIndex,
        // which is the scrollable list.
        while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
        // The !! fails the test if no ancestor can scroll.
        list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        awaitText(main, caption)
        var row: SemanticsNode? = node(main, caption)
        // The row text itself need not be clickable, so the walk climbs to the first ancestor with
        // an OnClick action.
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** From the start signed in: the Contacts tab's [caption], tapped. */
    private fun openDetail(caption: String = "Review with Initech"): ContactDetailActivity {
        // Marks the app signed in with the seeded token before the start intent is followed, so
        // the start ends on the main screen.
        StartRunner.signedIn(token)
        // The follow call returns the chain of screens the start opens, and the cast fails the
        // test unless the last is the main screen.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // The start's setting sync stores the company's contact setting, which the detail reads.
        val preferences = PreferenceManager.getDefaultSharedPreferences(main)
        // Polls until the setting sync has stored the landing page URL, but goes on without
        // failing if it never appears.
        repeat(250) { if (!preferences.contains("KEY_CONTACT_SETTING_LANDING_PAGE_URL")) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        tapContact(main, caption)
        // Takes the intent the tap started; the !! fails the test if the tap started nothing.
        return StartRunner.follow(StartRunner.awaitStarted(main)!!).last() as ContactDetailActivity
    }

    /** Lays the detail's list out tall enough for all its rows, as a long screen shows them. */
    private fun layOutAll(detail: ContactDetailActivity) {
        val list = detail.binding.contentRecyclerView
        // Exact specs of 1080 by 8000 pixels let the list bind every row at once, so no row has to
        // be scrolled into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
    }

    /** The row of the detail's list that shows [text]. */
    private fun row(detail: ContactDetailActivity, text: String): View {
        // Searches depth first for a TextView whose whole text equals the wanted text and stops at
        // the first one.
        fun find(view: View): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View = find(detail.binding.contentRecyclerView)!!
        // Climbs until the parent is the list itself, so the view returned is the list's item
        // view; find starts at the list, so the climb stays beneath it.
        while (view.parent !== detail.binding.contentRecyclerView) view = view.parent as View
        return view
    }

    /** The reaction count of the message row that shows [text], once it reads [expected] (or after a while). */
    private fun reactionCount(detail: ContactDetailActivity, text: String, expected: String): TextView {
        // Looks the row up again on each read because the list may rebind rows after a reaction
        // changes.
        fun count() = awaitText(detail, text).let { row(detail, text).findViewById<TextView>(R.id.messageReactionCountText) }
        // Up to 50 extra rounds wait for the count, and each read runs the looper through
        // awaitText. The last value read is returned even if it never matched, so the caller's
        // assertEquals reports it.
        repeat(50) { if (count().text.toString() != expected) Thread.sleep(20) }
        return count()
    }

    /**
     * Runs a fixed 50 rounds of looper work and sleep with no condition, giving posted work and
     * server answers about a second to land.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Every semantics node under [view], depth first. */
    private fun nodes(view: View): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        // A Compose root adds its whole unmerged semantics tree, and because such a root is also a
        // ViewGroup, its child views are walked as well.
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(view)
        return nodes
    }

    /** Taps the node labelled [label] among [nodes] (or its nearest clickable parent). */
    private fun tap(nodes: List<SemanticsNode>, label: String) {
        // Needs an exact text match; first throws when no node shows the label.
        var item: SemanticsNode? = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        while (item != null && item.config.getOrNull(SemanticsActions.OnClick) == null) item = item.parent
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Long-presses the message row that shows [text] and returns the labels of its menu, once shown. */
    private fun openMenu(detail: ContactDetailActivity, text: String): List<SemanticsNode> {
        awaitText(detail, text)
        // The long press goes to the row's comment view, which opens the message menu.
        row(detail, text).findViewById<View>(R.id.comment).performLongClick()
        idle()
        // The menu is a bottom sheet fragment found by its tag; the !! calls fail the test when it
        // was not shown or has no view yet.
        return nodes(detail.supportFragmentManager.findFragmentByTag("ContactMessageBottomSheetDialogFragment")!!.view!!)
    }

    /** The nodes of the Compose dialogs shown (the thread list's dialog), each window measured and laid out first. */
    private fun shownDialogNodes(): List<SemanticsNode> = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && it !is BottomSheetDialog }
        .flatMap { StartRunner.measureCompose(it.window!!.decorView); nodes(it.window!!.decorView) }

    /**
     * Needs an exact text match on some node.
     */
    private fun List<SemanticsNode>.shows(text: String) =
        any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** The Compose dialog the detail shows (the thread list's dialog), once it shows [text]. */
    private fun dialogNodes(text: String): List<SemanticsNode> {
        // Polls at most 250 rounds and then fails the test with the missing text named.
        repeat(250) {
            val shown = shownDialogNodes()
            if (shown.shows(text)) return shown
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        error("no dialog shows $text")
    }

    /** The menu's Edit on the message that shows [text]: the form, once it holds the message, given [newText]. */
    private fun edit(detail: ContactDetailActivity, text: String, newText: String): MessageInputBindingBase {
        // Tapping Edit opens the comment form with the message's text in it.
        tap(openMenu(detail, text), "Edit")
        val form = detail.binding.includedCommentForm
        // Waits for the form to hold the original text, so the new text is not overwritten by a
        // late fill.
        await { form.messageEditText.text.toString() == text }
        form.messageEditText.setText(newText)
        idle()
        return form
    }

    /** Waits until [done] holds, running the main looper. */
    private fun await(done: () -> Boolean) = repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    @Test
    fun aTappedContactShowsItsTitleDateAndAttendees() {
        val detail = openDetail()
        val text = awaitText(detail, "Quarterly review")
        assertTrue(text.toString(), "Quarterly review" in text)
        assertTrue(text.toString(), text.any { "10:00" in it && "11:30" in it })
        assertTrue(text.toString(), text.any { "Hanako Suzuki" in it })
        assertTrue(text.toString(), "Sales meeting" in text && "Initech head office" in text)
        // The company name has to be a text of its own, not part of another, since the location
        // text also contains it.
        assertTrue(text.toString(), text.any { "Initech" == it } && text.any { "Lumbergh" in it })
    }

    @Test
    fun aContactsThreadShowsItsMessages() {
        val detail = openDetail()
        val text = awaitText(detail, "Sent it this morning")
        assertTrue(text.toString(), "Bring the signed quote" in text)
        assertTrue(text.toString(), "Sent it this morning" in text)
        assertTrue(text.toString(), "Hanako Suzuki" in text && "Taro Yamada" in text)
    }

    @Test
    fun aLikedMessageIsKeptByTheStandIn() {
        val detail = openDetail()
        awaitText(detail, "Bring the signed quote")
        // The first message starts with no likes, so a tap on its button adds the user's like.
        row(detail, "Bring the signed quote").findViewById<View>(R.id.messageReactionButton).performClick()
        // Waits for the server to store the reaction under thread, message and the user's id.
        repeat(250) { if ("t1/m1/$myId" !in backend.store.table("messageReactions")) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("LIKE", backend.store.table("messageReactions")["t1/m1/$myId"]?.get("reactionType"))
    }

    @Test
    fun theReactionCountListsWhoReacted() {
        val detail = openDetail()
        awaitText(detail, "Sent it this morning")
        row(detail, "Sent it this morning").findViewById<View>(R.id.messageReactionButton).performClick()
        // Waits for the user's like on m2 to reach the server before the count is read.
        repeat(250) { if ("t1/m2/$myId" !in backend.store.table("messageReactions")) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Two seeded likes from u1 and u2 plus the user's new one make 3.
        val count = reactionCount(detail, "Sent it this morning", "3")
        assertEquals("3", count.text.toString())
        (count.parent as View).performClick()
        val users = StartRunner.follow(StartRunner.awaitStarted(detail)!!).last() as MessageReactionUserActivity
        val names = awaitText(users, "Taro Yamada")
        // The whole set of shown texts is compared, so the screen must show exactly these three
        // names and nothing else.
        assertEquals(setOf("Hanako Suzuki", "Jiro Tanaka", "Taro Yamada"), names.toSet())
    }

    @Test
    fun aSecondTapTakesBackTheLike() {
        val detail = openDetail()
        awaitText(detail, "Thanks, got it")
        row(detail, "Thanks, got it").findViewById<View>(R.id.messageReactionButton).performClick()
        // Unlike the like tests, this waits while the user's reaction is still stored, because the
        // second tap removes it.
        repeat(250) { if ("t1/m3/$myId" in backend.store.table("messageReactions")) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Only the user's reaction goes; u2's stays.
        assertTrue("t1/m3/u2" in backend.store.table("messageReactions") && "t1/m3/$myId" !in backend.store.table("messageReactions"))
        // Two seeded likes minus the user's leave 1.
        val count = reactionCount(detail, "Thanks, got it", "1")
        assertEquals("1", count.text.toString())
    }

    @Test
    fun aMessagesMenuCopiesItsText() {
        val detail = openDetail()
        awaitText(detail, "Sent it this morning")
        val nodes = openMenu(detail, "Sent it this morning")
        // Each node's texts are joined into one label, so a menu item reads as a single string.
        val labels = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertTrue(labels.toString(), "Copy" in labels && "Delete" in labels)
        tap(nodes, "Copy")
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Sent it this morning", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aTappedImageAttachmentOpensItsPreview() {
        val detail = openDetail()
        awaitText(detail, "whiteboard.png")
        assertTrue(awaitText(detail, "agenda.png").any { "agenda.png" in it })
        var view: View = row(detail, "agenda.png")
        // Returns the first view with a click listener, searching depth first from the given view.
        fun clickable(view: View): View? = when {
            view.hasOnClickListeners() -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
            else -> null
        }
        // Finds the group that holds the file name as a direct TextView child, which is the
        // attachment's own item inside the row.
        fun attachment(view: View): View? = when {
            view is ViewGroup && (0 until view.childCount).any { (view.getChildAt(it) as? TextView)?.text?.toString() == "agenda.png" } -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { attachment(view.getChildAt(it)) }
            else -> null
        }
        view = attachment(view)!!
        // Climbs from that item until its subtree holds a clickable view, then clicks the first
        // one found.
        while (clickable(view) == null) view = view.parent as View
        clickable(view)!!.performClick()
        val preview = StartRunner.follow(StartRunner.awaitStarted(detail)!!).last() as ContactAttachmentImagePreviewActivity
        // Polls the preview's state until the image fetch has loaded.
        repeat(250) { if (preview.imageFetchStateStore.liveData.value !is ImageFetchState.ImageFetchLoaded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val state = preview.imageFetchStateStore.liveData.value as ImageFetchState.ImageFetchLoaded
        // Matching AGENDA's bytes shows that the fetched image is a2, the tapped one, and not a1.
        assertTrue(AGENDA.contentEquals(state.imageData.bytes))
    }

    @Test
    fun theSharedContactGoesToTheRecipientsSelection() {
        val detail = openDetail("Budget planning")
        awaitText(detail, "Lumbergh")
        // The share item is run through the toolbar's menu; true means the item was found and
        // handled.
        assertTrue(detail.binding.toolbar.menu.performIdentifierAction(R.id.contact_share, 0))
        val share = StartRunner.awaitStarted(detail)!!
        // The share goes to the message recipient selection screen, named by class.
        assertEquals("com.welrerio.legacy.presentation.message.MessageToSelectionActivity", share.component!!.className)
        // The started intent carries the contact's id, c8, under this extra key.
        assertEquals("c8", share.getStringExtra("key.contact.id"))
    }

    @Test
    fun theDetailsEditSavesTheChangedTitleShownOnReturn() {
        val detail = openDetail("Budget planning")
        awaitText(detail, "Lumbergh")
        assertTrue(detail.binding.toolbar.menu.performIdentifierAction(R.id.contact_edit, 0))
        val editIntent = StartRunner.awaitStarted(detail)!!
        val edit = StartRunner.follow(editIntent).last() as ContactEditActivity
        // Waits until the edit form has loaded the contact's current title.
        repeat(250) { if (edit.binding.titleEdit.text.toString() != "Budget planning") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("Budget planning", edit.binding.titleEdit.text.toString())

        // The card picker handing back no card: the form's error, nothing sent.
        fun pick(cards: List<SelectedTelvaVia>) {
            edit.binding.externalAttendeesText.performClick()
            val picker = StartRunner.awaitStarted(edit)!!
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, IntentExtras.putList(Intent(), "KEY_SELECTED_BIZ_CARD_LIST", cards))
        }
        pick(emptyList())
        edit.binding.saveButton.performClick()
        assertTrue(StartRunner.visibleText(edit).toString(), StartRunner.visibleText(edit).any { "Add at least one external attendee." in it })
        // Counts every request the server has logged so far, so it holds only while no earlier
        // test has sent a PATCH.
        assertTrue(backend.requests.none { it.method == "PATCH" })

        // The first card is c8's existing attendee and the second is new, so the save has to send
        // both.
        pick(listOf(
            SelectedTelvaVia("p1", "card-1", "Initech", "Sales", "Manager", "Lumbergh", "Bill", TelvaViaEntryStatus.AVAILABLE),
            SelectedTelvaVia("p2", "card-2", "Globex", "Research", "Director", "Scorpio", "Hank", TelvaViaEntryStatus.AVAILABLE),
        ))
        edit.binding.titleEdit.setText("Budget planning with Globex")
        edit.binding.saveButton.performClick()
        // The edit screen finishes after a save succeeds, so the check below runs on the stored
        // contact.
        repeat(250) { if (!edit.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val saved = backend.store.table("contacts")["c8"]!!
        assertEquals("Budget planning with Globex", saved["title"])
        // The stored attendees keep the picked order, card-1 then card-2.
        assertEquals(listOf("card-1", "card-2"), (saved["externalAttendees"] as List<*>).map { (it as Map<*, *>)["telvaViaId"] })

        // The detail reloads the contact on the edit screen's result.
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, null)
        val text = awaitText(detail, "Budget planning with Globex")
        assertTrue(text.toString(), "Budget planning with Globex" in text)
    }

    /** The detail of the contact whose threads the message tests take, by its caption now (another test edits it). */
    private fun openBudgetPlanning() = openDetail(backend.store.table("contacts")["c8"]!!["caption"] as String)

    @Test
    fun anEditedMessageIsSavedAndShown() {
        // The message tests open c8 by the caption stored now, since the edit test may already
        // have changed it.
        val detail = openBudgetPlanning()
        // A blank message can't be saved: the form's Save stays disabled.
        val form = edit(detail, "I will bring the slides", "  ")
        // Whitespace alone counts as blank, so Save stays disabled.
        assertFalse(form.saveButton.isEnabled)
        form.messageEditText.setText("I will bring the slides and the demo")
        await { form.saveButton.isEnabled }
        assertTrue(form.saveButton.isEnabled)
        form.saveButton.performClick()
        await { backend.store.table("messages")["t2/m5"]!!["text"] == "I will bring the slides and the demo" }
        assertEquals("I will bring the slides and the demo", backend.store.table("messages")["t2/m5"]!!["text"])
        // Saving an edit logs a POST whose path ends with the thread and message ids.
        assertTrue(backend.requests.any { it.method == "POST" && it.path.endsWith("messages/t2/m5") })
        awaitText(detail, "I will bring the slides and the demo")
        // The form's input container hides once the save is done.
        await { form.messageInputContainer.visibility == View.GONE }
        assertEquals(View.GONE, form.messageInputContainer.visibility)
        assertTrue(row(detail, "I will bring the slides and the demo").isShown)
    }

    @Test
    fun aMessageIsDeletedAfterTheConfirm() {
        val detail = openBudgetPlanning()
        // Deletes m8, the first reply of thread t3.
        tap(openMenu(detail, "Count me in"), "Delete")
        tap(dialogNodes("Delete this message?"), "Delete")
        await { "t3/m8" !in backend.store.table("messages") && "Count me in" !in StartRunner.visibleText(detail) }
        assertTrue("t3/m8" !in backend.store.table("messages"))
        // Deleting the message also drops its id from the thread's replies, leaving [m9] of [m8,
        // m9].
        assertEquals(listOf("m9"), backend.store.table("contactThreads")["t3"]!!["replyIds"])
        val text = awaitText(detail, "Leaving at noon")
        assertTrue(text.toString(), "Count me in" !in text && "Leaving at noon" in text)
    }

    @Test
    fun aMessagesDeleteCancelKeepsIt() {
        val detail = openBudgetPlanning()
        tap(openMenu(detail, "Room 4B is booked"), "Delete")
        tap(dialogNodes("Delete this message?"), "Cancel")
        // Each round measures the detail's window again before it checks that the confirm dialog
        // is gone.
        await { StartRunner.measureCompose(detail.window.decorView); !shownDialogNodes().shows("Delete this message?") }
        assertFalse(shownDialogNodes().shows("Delete this message?"))
        // A cancelled delete must send no DELETE for m6 and must keep the message stored.
        assertTrue(backend.requests.none { it.method == "DELETE" && it.path.endsWith("messages/t2/m6") })
        assertTrue("t2/m6" in backend.store.table("messages"))
        val text = awaitText(detail, "Room 4B is booked")
        assertTrue(text.toString(), "Room 4B is booked" in text)
    }
}
