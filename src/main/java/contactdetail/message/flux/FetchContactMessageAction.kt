package contactdetail.message.flux

import action.Action
import app.navigation2.PageNumber
import com.welrerio.domain.entity.ThreadId

/**
 * One page load of a thread's messages: Start, then Success with the page it filled, or Failure.
 */
sealed class FetchContactMessageAction : Action {
    data class Start(val threadId: ThreadId) : FetchContactMessageAction()

    data class Success(
        val threadId: ThreadId,
        val messages: com.welrerio.domain.entity.ContactMessageList,
        val pageNumber: PageNumber,
    ) : FetchContactMessageAction() {
        /** The page of messages, under the name the thread-list store reads it by. */
        val contactMessageList get() = messages
    }

    data class Failure(val threadId: ThreadId) : FetchContactMessageAction()
}
