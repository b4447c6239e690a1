/*
 * Store actions for fetching a message thread: a start marker, a success with the thread result,
 * an optional contact result and a scroll flag, and a failure.
 */
package messagethread

import app.contact.result.ContactResult
import app.result.MessageThreadResult
import app.store.Action

sealed class MessageFetchAction : Action {
    data object FetchStarted : MessageFetchAction()
    data class Succeeded(
        val getMessageResponse: MessageThreadResult.Success,
        val getContactResponse: ContactResult?,
        val forceScrollToBottom: Boolean
    ) : MessageFetchAction()

    data class ErrorOccurred(
        val responseError: MessageThreadResult.MessageThreadFailure
    ) : MessageFetchAction()
}
