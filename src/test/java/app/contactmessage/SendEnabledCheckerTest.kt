package app.contactmessage

import com.welrerio.domain.entity.ThreadId
import contactmessage.ThreadAction
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A new thread needs text and at least one colleague; a reply needs text only; nothing is sent
 * while a send is running.
 */
class SendEnabledCheckerTest {

    private val newThread = ThreadAction.CreateNewThread("owner", "Owner")
    private val reply = ThreadAction.ReplyToThread(ThreadId("thread-1"))

    @Test
    fun newThreadNeedsTextAndAColleague() {
        assertTrue(SendEnabledChecker.isSendable(newThread, "hello", listOf("colleague"), isBusy = false))
        assertFalse(SendEnabledChecker.isSendable(newThread, "hello", emptyList<Any>(), isBusy = false))
        assertFalse(SendEnabledChecker.isSendable(newThread, "   ", listOf("colleague"), isBusy = false))
    }

    @Test
    fun replyNeedsTextOnlyAndNothingGoesWhileBusy() {
        assertTrue(SendEnabledChecker.isSendable(reply, "hello", emptyList<Any>(), isBusy = false))
        assertFalse(SendEnabledChecker.isSendable(reply, "", emptyList<Any>(), isBusy = false))
        assertFalse(SendEnabledChecker.isSendable(reply, "hello", emptyList<Any>(), isBusy = true))
    }
}
