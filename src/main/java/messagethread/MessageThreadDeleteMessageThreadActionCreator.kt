/*
 * Deletes a message thread after the user confirms a delete dialog. It reads the current store
 * state and returns silently unless a ConfirmToDeleteMessageThread dialog is showing and the
 * thread detail has loaded. It then dispatches a start action, records an analytics event and asks
 * the repository to delete the dialog's message within the origin message's thread. Success or
 * failure is dispatched afterwards.
 */
package messagethread

import app.analytics.TapDeleteOriginMessageButtonOnDeleteConfirmAlert
import app.messagethread.DialogState
import app.messagethread.MessageThreadState
import app.messagethread.ThreadAlert
import app.messagethread.ThreadDetailState
import app.chat.action.MessageThreadRepository
import app.network.api.ResultListener
import app.result.ApiResult
import app.store.ActionDispatcher
import app.store.Stateful

class MessageThreadDeleteMessageThreadActionCreator(
    private val stateStore: Stateful<MessageThreadState>,
    private val dispatcher: ActionDispatcher,
    private val api: MessageThreadRepository,
    private val tracker: ResultListener,
) {
    suspend fun execute() {
        val state = stateStore.state
        val dialogState = state.dialogState as? DialogState.Show ?: return
        val deleteMessageThreadAlertType = dialogState.dialogType as? ThreadAlert.ConfirmToDeleteMessageThread
            ?: return
        val messageThreadSuccess = state.messageApiState as? ThreadDetailState.ThreadDetailSuccess
            ?: return

        val messageId = (deleteMessageThreadAlertType).messageId

        dispatcher.dispatch(ThreadSendAction.Start(messageId))
        tracker.onResult(
            TapDeleteOriginMessageButtonOnDeleteConfirmAlert())

        val threadId = messageThreadSuccess.messageThreadDetail.originMessage.threadId

        // Unlike the start and failure actions, which use the message id, the success action is
        // keyed by the thread id.
        when (val result = api.first.deleteMessage(threadId, messageId)) {
            is ApiResult.Success -> { dispatcher.dispatch(ThreadSendAction.Success(threadId)) }
            is ApiResult.ErrorResult -> { dispatcher.dispatch(ThreadSendAction.Failure(messageId, result)) }
        }
    }
}
