/*
 * Deletes one message from the thread on screen after the user confirms a delete dialog. It reads
 * the current store state and returns silently unless a ConfirmToDeleteMessage dialog is showing
 * and the thread detail has loaded. It then dispatches a start action, records an analytics event
 * and calls the repository with the thread id of the origin message. Every progress action it
 * dispatches is keyed by the message id.
 */
package messagethread

import app.analytics.TapDeleteReplyMessageButtonOnDeleteConfirmAlert
import app.messagethread.DialogState
import app.messagethread.MessageThreadState
import app.messagethread.ThreadAlert
import app.messagethread.ThreadDetailState
import app.chat.action.MessageThreadRepository
import app.network.api.ResultListener
import app.result.ApiResult
import app.store.ActionDispatcher
import app.store.Stateful

class MessageThreadDeleteMessageActionCreator(
    private val stateStore: Stateful<MessageThreadState>,
    private val dispatcher: ActionDispatcher,
    private val api2: MessageThreadRepository,
    private val tracker: ResultListener,
) {
    suspend fun execute() {
        val state = stateStore.state
        val dialogState = state.dialogState as? DialogState.Show ?: return
        val deleteMessageAlertType = dialogState.dialogType as? ThreadAlert.ConfirmToDeleteMessage
            ?: return
        val messageThreadSuccess = state.messageApiState as? ThreadDetailState.ThreadDetailSuccess
            ?: return

        val messageId = (deleteMessageAlertType).messageId

        dispatcher.dispatch(ThreadFetchAction.Start(messageId))
        tracker.onResult(
            TapDeleteReplyMessageButtonOnDeleteConfirmAlert())

        val threadId = messageThreadSuccess.messageThreadDetail.originMessage.threadId

        // The result is matched on Success and ErrorResult only; the failure action carries the
        // error result so it can be handled downstream.
        when (val result = api2.first.deleteMessage(threadId, messageId)) {
            is ApiResult.Success -> { dispatcher.dispatch(ThreadFetchAction.Success(messageId)) }
            is ApiResult.ErrorResult -> { dispatcher.dispatch(ThreadFetchAction.Failure(messageId, result)) }
        }
    }
}
