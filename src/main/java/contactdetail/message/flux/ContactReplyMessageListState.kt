/*
 * Actions for loading a thread's reply messages. Each case carries the thread id, so receivers can
 * tell which thread it concerns, and Success adds the messages and page number.
 */
package contactdetail.message.flux

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ContactMessageList
import com.welrerio.domain.entity.ThreadId
import event.Action

sealed class ContactReplyMessageListState : Action {
    data class Success(
        val threadId: ThreadId,
        val contactMessageList: ContactMessageList,
        val pageNumber: PageNumber,
    ) : ContactReplyMessageListState()
    data class Loading(val threadId: ThreadId) : ContactReplyMessageListState()
    data class Error(val threadId: ThreadId) : ContactReplyMessageListState()
}
