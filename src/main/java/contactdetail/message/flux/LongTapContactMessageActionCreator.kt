package contactdetail.message.flux

import app.contactmessage.state.ContactMessageThreadListState
import app.contactmessage.state.ThreadListApiState
import app.scopemap.ScopeMapHolder
import data.local.MeRepository
import com.welrerio.domain.entity.ThreadId
import contactmessage.MessageThreadAction
import screeninstance.Dispatcher

class LongTapContactMessageActionCreator(
    private val store: Dispatcher,
    private val scopeMapHolder: ScopeMapHolder,
    private val contactDetailComponent: AccountSettingSubcomponent,
) {
    /**
     * In every ignored case this returns without dispatching anything. Otherwise it dispatches
     * exactly one LongTapContactMessageAction.
     */
    suspend fun execute(threadId: ThreadId, messageId: String, authorUserId: String) {
        // Ignore long taps while the thread list is not loaded or a related message is being deleted
        val threadListState = contactDetailComponent.getThreadListState().listState.value.let { it as ContactMessageThreadListState }
        // run ends with an if without else, so it yields Unit. The elvis return therefore fires
        // only when apiState is not Success2.
        threadListState.apiState
            .takeIf { it is ThreadListApiState.Success2 }
            ?.let { it as ThreadListApiState.Success2 }
            ?.run {
                if (threadId to messageId in processingDeleteMessageIds) return
                // Also ignores the tap when any listed thread's representative message id, paired
                // with this threadId, is pending deletion.
                if (items.any { threadId to it.thread.representativeMessage.messageId in processingDeleteMessageIds }) return
            }
            ?: return

        // Ignore long taps on the message currently being edited
        val inputState = contactDetailComponent.getThreadListState().listState.value.let { it as ContactMessageThreadListState }.messageInputState
        if (inputState is MessageThreadAction.Active) {
            inputState.actionType
                .takeIf { it is MessageThreadAction.Active.ActiveActionType.Edit }
                ?.let { it as MessageThreadAction.Active.ActiveActionType.Edit }
                ?.run {
                    if (this.messageId == messageId) return
                }
        }

        // myUserId is the signed-in user read from the holder at dispatch time, not from the caller.
        val scopeMap = (scopeMapHolder.target as MeRepository).getMeNonNull()
        store.dispatch(LongTapContactMessageAction(threadId, messageId, authorUserId, myUserId = scopeMap.user.id))
    }
}
