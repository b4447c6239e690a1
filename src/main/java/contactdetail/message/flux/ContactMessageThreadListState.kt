/*
 * Actions the thread list fetch dispatches. Loading and Success carry the page number, Success
 * also holds the threads and the user's own id, and Error carries the mapped API error result.
 */
package contactdetail.message.flux

import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import com.welrerio.domain.entity.ContactMessageThreadList
import com.welrerio.domain.entity.UserId
import event.Action

sealed class ContactMessageThreadListState : Action {
    data class Success(
        val pageNumber: PageNumber,
        val threadList: ContactMessageThreadList,
        val myUserId: UserId,
    ) : ContactMessageThreadListState()

    data class Loading(
        val pageNumber: PageNumber,
    ) : ContactMessageThreadListState()

    data class Error(
        val result: ApiErrorHandler.ErrorResult,
    ) : ContactMessageThreadListState()
}
