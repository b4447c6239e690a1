/*
 * Refreshes a thread while the compose state is a reply. It fetches the thread by id through the
 * repository's first part, then, if the origin message is a user message with a mentioned contact,
 * fetches that contact through its second part. FetchStarted is dispatched before the thread
 * request, and ErrorOccurred or Succeeded is dispatched after it returns. In create-thread state
 * the call returns without dispatching anything.
 */
package messagethread

import app.chat.action.MessageThreadRepository
import app.messagethread.ComposeState
import app.messagethread.MessageThreadState
import app.result.MessageThreadResult
import app.store.ActionDispatcher
import app.store.Stateful
import message.UserMessage2

class ReplyActionCreator(
    private val store: Stateful<MessageThreadState>,
    private val dispatcher: ActionDispatcher,
    private val repository: MessageThreadRepository,
) {
    /**
     * forceScrollToBottom only travels inside the Succeeded action and never changes which
     * requests run.
     */
    suspend fun sendReply(forceScrollToBottom: Boolean) {
        when (val messageState = store.state.createMessageState) {
            is ComposeState.ThreadSubmitAction -> {
                // Without a thread id nothing is fetched or dispatched, not even FetchStarted.
                val threadId = messageState.threadId ?: return

                dispatcher.dispatch(MessageFetchAction.FetchStarted)
                val fetchMessageResponse = repository.first.fetchMessageThread(threadId)

                // A thread fetch failure returns here, so no contact lookup is made.
                when (fetchMessageResponse) {
                    is MessageThreadResult.MessageThreadFailure -> {
                        dispatcher.dispatch(MessageFetchAction.ErrorOccurred(fetchMessageResponse))
                        return
                    }

                    is MessageThreadResult.Success -> {
                        val message = fetchMessageResponse.messageThreadDetail.originMessage
                        // Only a user message may carry a mentioned contact to fetch
                        val mentionedContactId = (message as? UserMessage2)?.mentionedContactId
                        // This stays null when the origin message is not a user message or has no
                        // mentioned contact, and whatever fetchContact returns is passed on
                        // unchecked.
                        val fetchContactResponse = if (mentionedContactId != null) {
                            repository.second.fetchContact(mentionedContactId)
                        } else {
                            null
                        }

                        dispatcher.dispatch(
                            MessageFetchAction.Succeeded(
                                fetchMessageResponse,
                                fetchContactResponse,
                                forceScrollToBottom,
                            )
                        )
                        return
                    }
                }
            }

            is ComposeState.CreateThread,
            -> Unit
        }
    }
}
