/*
 * Deletes the message named by the delete-message dialog that is currently shown, reading both IDs
 * from the store rather than from arguments. It dispatches Start, waits for the repository's
 * deleteMessage call, then dispatches Success or Failure with the same IDs.
 */
package contactdetail.message.flux

import app.chat.action.MessageThreadRepository
import dispatch.Dispatcher
import app.result.ApiResult
import app.contactmessage.state.DialogState
import app.contactmessage.state.MessageInputEffect

class DeleteContactMessageActionCreator(
    private val dispatcher: Dispatcher,
    private val store: ContactMessageThreadListStore,
    private val threadApi: MessageThreadRepository
) {
    /**
     * Returns silently without dispatching anything when no dialog is shown or the dialog is of
     * another type, so calling it in any other state has no effect.
     */
    suspend fun execute() {
        val dialogState = store.listState.value.dialogState
        //Dialog表示していない場合は無視する
        if (dialogState !is DialogState.DialogShown) return
        val messageInputEffect = dialogState.dialogType
        //メッセージ削除のダイアログでない場合は無視する
        if (messageInputEffect !is MessageInputEffect.DeleteContactMessage) return

        val threadId = messageInputEffect.threadId
        val messageId = messageInputEffect.messageId
        //Start
        dispatcher.dispatch(DeleteContactMessageAction.Start(threadId, messageId))
        //削除API実行
        val result = threadApi.first.deleteMessage(threadId.toString(), messageId)
        when (result) {
            is ApiResult.Success -> {
                //Success
                dispatcher.dispatch(DeleteContactMessageAction.Success(threadId, messageId))
            }
            is ApiResult.ErrorResult -> {
                //Failure
                dispatcher.dispatch(DeleteContactMessageAction.Failure(threadId, messageId, result))
            }
        }
    }
}
