/*
 * Runs the deletion requested by a delete-thread dialog that is currently shown. The thread and
 * message IDs come from the dialog state in the store, while the contact ID comes from the caller.
 * It dispatches Start, calls the repository's deleteMessage, and dispatches Success or Failure
 * carrying all three IDs.
 */
package contactdetail.message.flux

import app.chat.action.MessageThreadRepository
import com.welrerio.domain.entity.ContactId
import dispatch.Dispatcher
import app.result.ApiResult
import app.contactmessage.state.DialogState
import app.contactmessage.state.MessageInputEffect

class DeleteContactMessageThreadActionCreator(
    private val dispatcher: Dispatcher,
    private val store: ContactMessageThreadListStore,
    private val threadApi: MessageThreadRepository
) {
    /**
     * Returns early with no actions when no dialog is shown or when the shown dialog is not a
     * thread-delete dialog.
     */
    suspend fun execute(contactId: String) {
        val dialogState = store.listState.value.dialogState
        //Dialog表示していない場合は無視する
        if (dialogState !is DialogState.DialogShown) return
        val messageInputEffect = dialogState.dialogType
        //スレッド削除のダイアログでない場合は無視する
        if (messageInputEffect !is MessageInputEffect.DeleteMessageThread) return

        // The raw string is wrapped once, so every dispatched action shares the same ContactId
        // value.
        val targetContactId = ContactId(contactId)
        val threadId = messageInputEffect.threadId
        val messageId = messageInputEffect.messageId
        //Start
        dispatcher.dispatch(DeleteContactMessageThreadAction.Start(targetContactId, threadId, messageId))
        //削除API実行
        val result = threadApi.first.deleteMessage(threadId.toString(), messageId)
        // An exception from deleteMessage skips both branches.
        when (result) {
            is ApiResult.Success -> {
                //Success
                dispatcher.dispatch(DeleteContactMessageThreadAction.Success(targetContactId, threadId, messageId))
            }
            is ApiResult.ErrorResult -> {
                //Failure
                dispatcher.dispatch(DeleteContactMessageThreadAction.Failure(targetContactId, threadId, messageId, result))
            }
        }
    }
}
