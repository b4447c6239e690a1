/*
 * Drives the messaging screens end to end under Robolectric, against an in-process BackendServer
 * whose store the tests seed and read directly. The companion object starts the server once per
 * class and adds three accounts and a users table of colleagues. clearThreads empties
 * messageThreads after each test, so each test sees only the threads that its thread helper wrote.
 * Tests reach screens through StartRunner: signedInMain stores a token and follows the launcher to
 * MainActivity, and openMessageList taps the toolbar item and builds the started
 * MessageListActivity. Results arrive off the test thread, so await pumps the main looper until a
 * row or text appears.
 */
package com.welrerio.start

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.message.MessageListAdapter
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/**
 * Messaging from the signed-in start: the main screen's toolbar opens the message list, whose New message item opens
 * the recipient selection.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingJobTest {

    /**
     * The server and the seeded accounts are shared by every test in the class; after each test
     * only messageThreads is cleared.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // This must run before any store call, because every helper and test reads the
            // lateinit backend.
            backend = BackendServer.start()
            // signedInMain signs in as this first account, so its own messages show as "You: …" in
            // the list and under its name in a thread.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            // Only the userId and name of these two accounts are kept, for the users rows below.
            val hanako = backend.store.addAccount("hanako@example.com", "secret", "Hanako Sato")
            val jiro = backend.store.addAccount("jiro@example.com", "secret", "Jiro Suzuki")
            // The colleagues a new message can go to.
            for ((id, name) in listOf(hanako.userId to hanako.name, jiro.userId to jiro.name, "user-saburo" to "Saburo Ito")) {
                // Each users row is keyed by id, and its department is what the selection rows
                // show in parentheses (see the "(Sales)" filter). The third colleague exists only
                // as this row, with no account, yet it is still expected as the selection's third
                // row.
                backend.store.table("users")[id] = mutableMapOf("id" to id, "name" to name, "udepartmentName" to "Sales")
            }
        }

        /**
         * Runs once after the last test.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Each test holds only the threads it made. */
    @After
    fun clearThreads() = backend.store.table("messageThreads").clear()

    /**
     * The !! throws if the email was never added, so a seeding mistake fails the test at once.
     */
    private fun id(email: String) = backend.store.accountByEmail(email)!!.userId

    /** A thread that [from] opened with [text] to [to] at [time], as the stand-in keeps a posted one. */
    private fun thread(threadId: String, from: String, to: String, text: String, time: String) {
        // The author has the same shape as a users row but an empty department.
        val author = mapOf("userId" to id(from), "name" to backend.store.accountByEmail(from)!!.name, "udepartmentName" to "")
        // Messages are keyed "threadId/messageId": thread t-1 stores its origin message under
        // "t-1/m-t-1". The reply and new-thread checks read messages back by the same key scheme.
        backend.store.table("messages")["$threadId/m-$threadId"] = mutableMapOf(
            "threadId" to threadId, "messageId" to "m-$threadId", "author" to author, "text" to text,
            "postedTime" to time, "mentionedUsers" to emptyList<Any>(), "mentionedBizCards" to null,
            "mentionedContactId" to null, "unread" to false, "reactions" to emptyList<Any>(),
        )
        // The thread points at its origin message and joins exactly the two users, sender first.
        // This lets a test build a thread that excludes the signed-in account.
        backend.store.table("messageThreads")[threadId] = mutableMapOf(
            "threadId" to threadId, "originMessageId" to "m-$threadId",
            "joinedUserIds" to listOf(id(from), id(to)), "mentionTelvaViaIds" to emptyList<String>(),
        )
    }

    /**
     * Each round advances the main looper by 16 ms, calls what, and sleeps 20 ms. It returns the
     * first non-null result or null after 5 s of wall time, so a check that expects nothing always
     * waits the full 5 s.
     */
    private fun <T> await(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // A frame's time passes, so the list lays out the rows it was handed.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // let is inline, so this return leaves await itself with the found value.
            what()?.let { return it }
            // The pause gives background work time to post its results to the main looper before
            // the next round.
            Thread.sleep(20)
        }
        return null
    }

    /**
     * The cast fails if the route the launcher follows does not end on MainActivity.
     */
    private fun signedInMain(): MainActivity {
        StartRunner.signedIn(backend.store.issueToken(id("taro@example.com")))
        return StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
    }

    private fun openMessageList(): MessageListActivity {
        val main = signedInMain()
        // performIdentifierAction runs the item's handler as a tap would. That handler only
        // records a started intent; it does not create the next activity.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_message, 0)
        // The !! fails the test if the main screen started nothing.
        val intent = StartRunner.awaitStarted(main)!!
        // Robolectric does not launch started activities itself, so the list is built from the
        // captured intent, and setup() takes it through create, start and resume.
        return Robolectric.buildActivity(MessageListActivity::class.java, intent).setup().get()
    }

    @Test
    fun theMessageListShowsTheThreadsNewestFirstAndATappedOneOpens() {
        // Only t-1 and t-2 include the signed-in account. t-2 is newer, so newest-first puts t-2
        // at position 0 and t-1 at position 1, and t-3 must not appear.
        thread("t-1", "hanako@example.com", "taro@example.com", "Lunch on Friday?", "2026-12-01T09:00:00Z")
        thread("t-2", "taro@example.com", "jiro@example.com", "The slides are ready", "2026-12-02T09:00:00Z")
        thread("t-3", "hanako@example.com", "jiro@example.com", "Not for Taro", "2026-12-03T09:00:00Z")
        val list = openMessageList()
        val rows = list.findViewById<RecyclerView>(R.id.messageList)
        // Waiting for position 1 means both expected rows have been laid out.
        await { rows.findViewHolderForAdapterPosition(1) }
        // t-2's row shows the other member's name and the own text prefixed "You: ", and t-1's row
        // shows the sender and text. t-3's text is listed only so that the filter would catch it,
        // and dropLast(1) expects it absent.
        val shown = listOf("Jiro Suzuki", "You: The slides are ready", "Hanako Sato", "Lunch on Friday?", "Not for Taro")
        assertEquals(shown.dropLast(1), StartRunner.visibleText(list).filter { it in shown })

        // Position 1 holds t-1 after sorting, so the started intent must carry t-1's id.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = StartRunner.awaitStarted(list)!!
        assertEquals(MessageThreadActivity::class.java.name, opened.component!!.className)
        assertEquals("t-1", opened.getStringExtra(MessageThreadActivity.KEY_THREAD_ID))
    }

    @Test
    fun aTappedThreadShowsItsMessagesAndTakesTwoRepliesButNoEmptyOne() {
        thread("t-9", "hanako@example.com", "taro@example.com", "Lunch on Friday?", "2026-12-01T09:00:00Z")
        val list = openMessageList()
        val rows = list.findViewById<RecyclerView>(R.id.messageList)
        // The only row is t-9, and its tap starts the thread screen built on the next line.
        await { rows.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        val thread = Robolectric.buildActivity(MessageThreadActivity::class.java, StartRunner.awaitStarted(list)!!).setup().get()
        // The origin message is shown as "author: text" once the thread has loaded.
        await { StartRunner.visibleText(thread).firstOrNull { it == "Hanako Sato: Lunch on Friday?" } }
        val input = thread.findViewById<EditText>(R.id.messageInput)
        val send = thread.findViewById<Button>(R.id.sendButton)
        // The send button stays disabled while the input is empty, which is how an empty reply is
        // refused.
        assertFalse(send.isEnabled)

        // For each reply, the test sends, waits until the reply is shown under the signed-in name,
        // and checks that the input was cleared.
        for (reply in listOf("Friday works", "See you at noon")) {
            input.setText(reply)
            send.performClick()
            await { StartRunner.visibleText(thread).firstOrNull { it == "Taro Yamada: $reply" } }
            assertEquals("", input.text.toString())
        }
        // After the second send the input is empty again, so the button is disabled again.
        assertFalse(send.isEnabled)
        val shown = listOf("Hanako Sato: Lunch on Friday?", "Taro Yamada: Friday works", "Taro Yamada: See you at noon")
        assertEquals(shown, StartRunner.visibleText(thread).filter { it in shown })
        // The server adds replyIds to the thread row, and each id resolves to "t-9/<id>" in
        // messages. The ids must come in send order for the next assertion to hold.
        val stored = (backend.store.table("messageThreads")["t-9"]!!["replyIds"] as List<*>).map { backend.store.table("messages")["t-9/$it"]!!["text"] }
        assertEquals(listOf("Friday works", "See you at noon"), stored)
    }

    @Test
    fun aNewMessageToTwoChosenColleaguesOpensItsThread() {
        val list = openMessageList()
        // clickMenuItem on the activity's shadow invokes its options-menu item.
        shadowOf(list).clickMenuItem(R.id.menu_new_message)
        val selection = Robolectric.buildActivity(MessageToSelectionActivity::class.java, StartRunner.awaitStarted(list)!!).setup().get()
        val rows = selection.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 2 existing means all three colleagues from the users table are laid out.
        await { rows.findViewHolderForAdapterPosition(2) }
        assertEquals(listOf("Hanako Sato (Sales)", "Jiro Suzuki (Sales)", "Saburo Ito (Sales)"), StartRunner.visibleText(selection).filter { "(Sales)" in it })
        // Taps toggle the choice. Rows 0 and 1 end up chosen, and row 2, tapped twice, ends up not
        // chosen.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A colleague chosen by mistake is tapped again and left out.
        repeat(2) { rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick() }
        // The toolbar item with id 0 confirms the choice; the intent it starts is expected to open
        // the thread screen.
        selection.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)

        val thread = Robolectric.buildActivity(MessageThreadActivity::class.java, StartRunner.awaitStarted(selection)!!).setup().get()
        // The selection screen finishes itself when it hands over to the thread.
        assertTrue(selection.isFinishing)
        val input = thread.findViewById<EditText>(R.id.messageInput)
        val send = thread.findViewById<Button>(R.id.sendButton)
        // The new thread starts with an empty input, so sending is disabled until text is typed.
        assertFalse(send.isEnabled)
        input.setText("Kickoff on Monday")
        send.performClick()
        await { StartRunner.visibleText(thread).firstOrNull { it == "Taro Yamada: Kickoff on Monday" } }
        assertEquals("", input.text.toString())

        // single() fails if sending created no thread or more than one. clearThreads ensures no
        // thread from an earlier test is counted.
        val stored = backend.store.table("messageThreads").values.single()
        // The sender comes first, then the chosen colleagues in tap order; the twice-tapped third
        // colleague is absent.
        assertEquals(listOf(id("taro@example.com"), id("hanako@example.com"), id("jiro@example.com")), stored["joinedUserIds"])
        assertEquals("Kickoff on Monday", backend.store.table("messages")["${stored["threadId"]}/${stored["originMessageId"]}"]!!["text"])
        // Exactly one "author: text" line shows, so the new thread showed no message before the
        // first send.
        assertEquals(listOf("Taro Yamada: Kickoff on Monday"), StartRunner.visibleText(thread).filter { ": " in it })
    }

    @Test
    fun cardsGivenToTheSelectionGoOnToTheNewMessage() {
        val main = signedInMain()
        // The selection is opened directly with a text and one card id, to check that the ids
        // reach the thread intent.
        val intent = MessageToSelectionActivity.createIntent(main, "About this card", arrayListOf("card-1"))
        val selection = Robolectric.buildActivity(MessageToSelectionActivity::class.java, intent).setup().get()
        val rows = selection.findViewById<RecyclerView>(R.id.recyclerView)
        // Choosing one colleague is enough to confirm.
        await { rows.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        selection.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)

        val opened = StartRunner.awaitStarted(selection)!!
        assertEquals(MessageThreadActivity::class.java.name, opened.component!!.className)
        // The extra is read by its literal key.
        assertEquals(listOf("card-1"), opened.getStringArrayListExtra("key.initial.input.args.telvavia.ids"))
    }

    @Test
    fun aPageStillLoadingWhenTheListClosesIsNotShownOnIt() {
        thread("t-5", "hanako@example.com", "taro@example.com", "Lunch on Friday?", "2026-12-01T09:00:00Z")
        val main = signedInMain()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_message, 0)
        val intent = StartRunner.awaitStarted(main)!!
        // The list's first page is held until the screen has closed.
        val held = TestScheduler()
        // The handler is installed before the list is built, so the list's first load uses the
        // held scheduler.
        RxJavaPlugins.setIoSchedulerHandler { held }
        try {
            val controller = Robolectric.buildActivity(MessageListActivity::class.java, intent).setup()
            val list = controller.get()
            // The screen is paused, stopped and destroyed while its load is still queued.
            controller.pause().stop().destroy()
            // The load now completes after the destroy, and its result must not reach the adapter.
            held.triggerActions()
            // await gives null only after its full 5 s without any ThreadItem in the adapter's
            // items.
            assertNull(await { list.adapter.items.firstOrNull { it is MessageListAdapter.ThreadItem } })
        } finally {
            // Clearing the handler in finally keeps the held scheduler out of later tests in the
            // same process, even when the assertion fails.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun aThreadOpenedByABulkEmailReviewRequestShowsTheAppsIcon() {
        // The origin message has empty text; the fields merged in next make it the system message
        // whose row is checked.
        thread("t-6", "hanako@example.com", "taro@example.com", "", "2026-12-01T09:00:00Z")
        // putAll adds to the stored message map in place, keeping the fields the thread helper
        // wrote.
        backend.store.table("messages")["t-6/m-t-6"]!!.putAll(mapOf(
            "type" to "MAIL_TAGGING_TASK_REQUEST_SYSTEM_MESSAGE", "mailPurpose" to "Seminar follow-up", "deadline" to "2026-12-08T09:00:00Z",
            "triggerUser" to mapOf("userId" to id("hanako@example.com"), "name" to "Hanako Sato", "udepartmentName" to ""),
        ))
        val list = openMessageList()
        val row = await { list.findViewById<RecyclerView>(R.id.messageList).findViewHolderForAdapterPosition(0) }!!
        val icon = row.itemView.findViewById<ImageView>(R.id.userIcon)
        // createdFromResId is the drawable resource that the icon was set from.
        assertEquals(R.drawable.designkit_ic_welrerio, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun withoutThreadsTheListSaysSo() {
        // This clear makes sure no thread exists before the list opens.
        backend.store.table("messageThreads").clear()
        val list = openMessageList()
        // On timeout await returns null, so the comparison fails instead of hanging.
        assertEquals(list.getString(R.string.message_list_empty_text), await { StartRunner.visibleText(list).firstOrNull { it == list.getString(R.string.message_list_empty_text) } })
    }
}
