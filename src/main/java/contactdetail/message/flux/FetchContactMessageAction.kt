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
        val messages: Any?,
        val pageNumber: PageNumber,
    ) : FetchContactMessageAction()

    data class Failure(val threadId: ThreadId) : FetchContactMessageAction()
}
