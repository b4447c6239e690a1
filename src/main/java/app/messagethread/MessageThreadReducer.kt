/*
 * Holds the state transitions for a message thread screen. Most methods take the current
 * MessageThreadState and return a copy of it. When the state is not in the case a method handles,
 * such as a loaded thread, a ThreadSubmitAction composer or an EditMessage draft, the method
 * returns the state unchanged. Editing starts in loadMessageForEdit, which fills an EditMessage
 * draft, and sendMessage, completeEditing, completeDelete and updateSavedMessage each end it by
 * resetting the composer to an empty PostMessage for the same threadId. Alerts are shown by
 * setting dialogState to DialogState.Show and removed by setting it to DialogState.Hidden. Any
 * callback passed in is invoked before the new state is returned.
 */
package app.messagethread

import app.result.ApiResult
import app.ui.ActivityCallbackLambda
import app.ui.ViewActivityActionLambda
import app.ui.ViewActivityLambda
import dialog.DialogType
import message.MessageReaction
import message.ReactionType
import message.SystemMessage
import message.UserMessage2

internal class MessageThreadReducer {

    /**
     * True when the draft has text or mentioned card ids. It is also true whenever the composer is
     * in edit mode, even if the edited text is empty.
     */
    fun hasDraftContent(current: MessageThreadState): Boolean =
        current.createMessageState.message.isNotEmpty() ||
            current.createMessageState.telvaViaIds.isNotEmpty() ||
            current.createMessageState is ComposeState.ThreadSubmitAction.EditMessage

    /**
     * acknowledgeDialog, cancelDialog, dismissDialog and hideDialog behave the same way: they hide
     * any shown dialog whatever its type. dismissErrorDialog differs because it only hides error
     * alerts.
     */
    fun acknowledgeDialog(
        current: MessageThreadState,
    ): MessageThreadState = current.copy(dialogState = DialogState.Hidden)

    fun cancelDialog(current: MessageThreadState) = current.copy(dialogState = DialogState.Hidden)

    fun dismissDialog(current: MessageThreadState) = current.copy(dialogState = DialogState.Hidden)

    /**
     * Appends without a duplicate check, so adding the same id twice stores it twice. The composer
     * keeps its variant through copyCreateMessageState.
     */
    fun addTelvaVia(telvaViaId: String, current: MessageThreadState): MessageThreadState {
        val createMessageState = current.createMessageState

        val newState = copyCreateMessageState(createMessageState, telvaViaIds = createMessageState.telvaViaIds + telvaViaId)
        return current.copy(createMessageState = newState)
    }

    /**
     * Rebuilds any ComposeState variant with the same concrete type, so fields such as threadId or
     * the edit baselines survive. Arguments left out keep their current values; for example,
     * copyCreateMessageState(s, sending = true) changes only sending.
     */
    fun copyCreateMessageState(
        state: ComposeState,
        message: String = state.message,
        selection: ComposeState.TextRange = state.selection,
        telvaViaIds: List<String> = state.telvaViaIds,
        sending: Boolean = state.sending,
    ): ComposeState = when (state) {
        is ComposeState.CreateThread -> state.copy(message = message, selection = selection, telvaViaIds = telvaViaIds, sending = sending)

        is ComposeState.ThreadSubmitAction.EditMessage -> state.copy(message = message, selection = selection, telvaViaIds = telvaViaIds, sending = sending)

        is ComposeState.ThreadSubmitAction.PostMessage -> state.copy(message = message, selection = selection, telvaViaIds = telvaViaIds, sending = sending)
    }

    fun dismissErrorDialog(current: MessageThreadState): MessageThreadState {
        val dialogState = current.dialogState

        // Hides the dialog only when the shown alert is WelrerioActionError. A confirmation such
        // as ConfirmToCancelEditing stays open, and the state is returned unchanged.
        if (dialogState is DialogState.Show && dialogState.dialogType is ThreadAlert.WelrerioActionError) {
            return current.copy(dialogState = DialogState.Hidden)
        }

        return current
    }

    /**
     * Shows an error alert for a failed request and removes messageId from
     * processingDeleteMessageIds, which undoes the mark set by removeMessage. If the thread is not
     * loaded, neither the alert nor the mark changes.
     */
    fun handleApiError(
        current: MessageThreadState,
        messageId: String,
        responseElse: ApiResult.ErrorResult,
    ): MessageThreadState {
        val messageApiState = current.messageApiState
        if (messageApiState !is ThreadDetailState.ThreadDetailSuccess) return current
        // ForceLogout and UnexpectedError both map to UNKNOWN_ERROR, and InternalServerError and
        // BadRequest share API_ERROR_OTHER.
        val dialogType = when (responseElse) {
            ApiResult.ForceLogout -> DialogType.UNKNOWN_ERROR
            ApiResult.Forbidden -> DialogType.API_ERROR_403
            ApiResult.InternalServerError, ApiResult.BadRequest -> DialogType.API_ERROR_OTHER
            ApiResult.NetworkError -> DialogType.NETWORK_ERROR
            ApiResult.NotFound -> DialogType.API_ERROR_404
            ApiResult.UnexpectedError -> DialogType.UNKNOWN_ERROR
        }

        return current.copy(
            dialogState = DialogState.Show(ThreadAlert.WelrerioActionError(dialogType)),
            messageApiState = messageApiState.copy(
                processingDeleteMessageIds = messageApiState.processingDeleteMessageIds - messageId,
            ),
        )
    }

    fun hideDialog(current: MessageThreadState) = current.copy(dialogState = DialogState.Hidden)

    /**
     * Replaces the current draft with no check for unsaved text. This happens only when the thread
     * is loaded, the composer is a ThreadSubmitAction rather than CreateThread, and the message is
     * a UserMessage2.
     */
    fun loadMessageForEdit(messageId: String, current: MessageThreadState): MessageThreadState {
        val messageApiState = current.messageApiState
        if (messageApiState !is ThreadDetailState.ThreadDetailSuccess) return current

        val createMessageState = current.createMessageState
        if (createMessageState !is ComposeState.ThreadSubmitAction) return current

        // A missing id or a message of any other type leaves the state unchanged.
        val message = messageApiState.messageThreadDetail.findMessage(messageId) as? UserMessage2 ?: return current

        // A null mentionedBizCards becomes an empty list, so the baseline and the working list
        // start out equal.
        val telvaViaIds = message.mentionedBizCards?.map { it.cardId } ?: emptyList()
        // The initial fields save the text, card ids and contact as a baseline for the change
        // check in sendMessage. The cursor goes to the end of the text; for "hello" the selection
        // is 5..5.
        val newState =
            ComposeState.ThreadSubmitAction.EditMessage(
                message = message.text,
                selection = ComposeState.TextRange(start = message.text.length, end = message.text.length),
                telvaViaIds = telvaViaIds,
                sending = false,
                threadId = createMessageState.threadId,
                messageId = messageId,
                contactId = message.mentionedContactId,
                initialMessage = message.text,
                initialTelvaViaIds = telvaViaIds,
                initialContactId = message.mentionedContactId,
            )
        return current.copy(createMessageState = newState)
    }

    /**
     * Marks the message as being deleted and closes the dialog. handleApiError removes the mark if
     * the request fails.
     */
    fun removeMessage(
        messageId: String,
        current: MessageThreadState,
    ): MessageThreadState {
        val messageApiState = current.messageApiState
        if (messageApiState !is ThreadDetailState.ThreadDetailSuccess) return current

        return current.copy(
            messageApiState = messageApiState.copy(
                processingDeleteMessageIds = messageApiState.processingDeleteMessageIds + messageId,
            ),
            dialogState = DialogState.Hidden,
        )
    }

    // Drops the mentioned contact from the message being edited.
    fun resetCreateMessage(current: MessageThreadState): MessageThreadState {
        val createMessageState = current.createMessageState

        // Outside edit mode the state passes through unchanged. Only contactId is cleared, while
        // the text and card ids stay.
        if (createMessageState !is ComposeState.ThreadSubmitAction.EditMessage) return current
        return current.copy(
            createMessageState = createMessageState.copy(contactId = null),
        )
    }

    /**
     * Leaves edit mode. With no changes, it calls onCancelEdit and resets the composer to an empty
     * PostMessage. With any change, it shows ConfirmToCancelEditing and keeps the draft as it is.
     */
    fun sendMessage(current: MessageThreadState, onCancelEdit: ViewActivityActionLambda): MessageThreadState {
        val createMessageState = current.createMessageState
        if (createMessageState !is ComposeState.ThreadSubmitAction.EditMessage) return current

        // telvaViaIds are compared as lists, so the same cards in a different order count as a
        // change.
        val isAnyChanged =
            createMessageState.message != createMessageState.initialMessage || createMessageState.contactId != createMessageState.initialContactId || createMessageState.telvaViaIds != createMessageState.initialTelvaViaIds
        // For example, changing the text from "hi" to "hi!" makes isAnyChanged true, so the
        // confirmation appears and onCancelEdit is not called.
        if (!isAnyChanged) {
            onCancelEdit.invoke()
            return current.copy(
                createMessageState = ComposeState.ThreadSubmitAction.PostMessage(
                    message = "",
                    selection = ComposeState.TextRange(0, 0),
                    telvaViaIds = emptyList(),
                    sending = false,
                    threadId = createMessageState.threadId,
                ),
            )
        }

        return current.copy(dialogState = DialogState.Show(ThreadAlert.ConfirmToCancelEditing))
    }

    /**
     * Applies a pending ConfirmToEditOther by loading that message for editing. The dialog is
     * hidden even when loadMessageForEdit leaves the composer unchanged. Any other dialog, or
     * none, returns the state as is.
     */
    fun confirmEditOther(current: MessageThreadState): MessageThreadState {
        val dialogState = current.dialogState
        if (dialogState !is DialogState.Show) return current

        val dialogType = dialogState.dialogType
        if (dialogType !is ThreadAlert.ConfirmToEditOther) return current

        return loadMessageForEdit(dialogType.messageId, current).copy(dialogState = DialogState.Hidden)
    }

    /**
     * Acts only in edit mode: it invokes onComplete and then resets the composer and hides the
     * dialog. Outside edit mode the callback is not invoked.
     */
    fun completeEditing(current: MessageThreadState, onComplete: ViewActivityLambda): MessageThreadState {
        val createMessageState = current.createMessageState

        if (createMessageState !is ComposeState.ThreadSubmitAction.EditMessage) return current

        onComplete.invoke()
        return current.copy(
            createMessageState = ComposeState.ThreadSubmitAction.PostMessage(
                message = "",
                selection = ComposeState.TextRange(start = 0, end = 0),
                telvaViaIds = emptyList(),
                sending = false,
                threadId = createMessageState.threadId,
            ),
            dialogState = DialogState.Hidden,
        )
    }

    /**
     * Makes the same reset as completeEditing through an ActivityCallbackLambda. It also requires
     * edit mode, so while posting a new message it does nothing and skips onComplete.
     */
    fun completeDelete(current: MessageThreadState, onComplete: ActivityCallbackLambda): MessageThreadState {
        val createMessageState = current.createMessageState
        if (createMessageState !is ComposeState.ThreadSubmitAction.EditMessage) return current

        onComplete.invoke()
        return current.copy(
            createMessageState = ComposeState.ThreadSubmitAction.PostMessage(
                message = "",
                selection = ComposeState.TextRange(start = 0, end = 0),
                telvaViaIds = emptyList(),
                sending = false,
                threadId = createMessageState.threadId,
            ),
            dialogState = DialogState.Hidden,
        )
    }

    /**
     * Writes the saved message into the loaded thread and leaves edit mode. It needs both a loaded
     * thread and an EditMessage composer; otherwise the state is unchanged.
     */
    fun updateSavedMessage(current: MessageThreadState, savedMessage: SystemMessage): MessageThreadState {
        val messageApiState = current.messageApiState
        if (messageApiState !is ThreadDetailState.ThreadDetailSuccess) return current

        val createMessageState = current.createMessageState

        if (createMessageState !is ComposeState.ThreadSubmitAction.EditMessage) return current

        val currentThreadDetail = messageApiState.messageThreadDetail

        // A matching id replaces originMessage; any other id replaces the matching reply. If no
        // reply matches, the list is copied unchanged but the composer is still reset.
        return if (currentThreadDetail.originMessage.messageId == savedMessage.messageId) {
            current.copy(
                messageApiState = messageApiState.copy(
                    messageThreadDetail = currentThreadDetail.copy(originMessage = savedMessage),
                ),
                createMessageState = ComposeState.ThreadSubmitAction.PostMessage(
                    message = "",
                    selection = ComposeState.TextRange(start = 0, end = 0),
                    telvaViaIds = emptyList(),
                    sending = false,
                    threadId = createMessageState.threadId,
                ),
                pollingState = current.pollingState.copy(skipUpdate = current.pollingState.fetching),
            )
        } else {
            val newMessageList = currentThreadDetail.replyMessages.map {
                if (it.messageId == savedMessage.messageId) savedMessage else it
            }
            current.copy(
                messageApiState = messageApiState.copy(
                    messageThreadDetail = currentThreadDetail.copy(replyMessages = newMessageList),
                ),
                createMessageState = ComposeState.ThreadSubmitAction.PostMessage(
                    message = "",
                    selection = ComposeState.TextRange(start = 0, end = 0),
                    telvaViaIds = emptyList(),
                    sending = false,
                    threadId = createMessageState.threadId,
                ),
                pollingState = current.pollingState.copy(skipUpdate = current.pollingState.fetching),
            )
        }
    }

    /**
     * Returns a new ArrayList and leaves the input as it was. LIKE adds one to each LIKE entry, or
     * appends one with count 1; for example, [LIKE 2] becomes [LIKE 3], and [] becomes [LIKE 1].
     */
    fun updateReactions(reactionType: ReactionType, reactions: List<MessageReaction>): ArrayList<MessageReaction> = when (reactionType) {
        ReactionType.LIKE -> if (reactions.any { it.reactionType == ReactionType.LIKE }) {
            ArrayList(reactions.map { reaction ->
                if (reaction.reactionType == ReactionType.LIKE) reaction.copy(count = reaction.count + 1) else reaction
            })
        } else {
            ArrayList(reactions + MessageReaction(ReactionType.LIKE, 1))
        }

        // NONE (the like taken back) lowers LIKE by one and drops it at zero, so a count of 1
        // removes the entry. With no LIKE entry, the list is copied unchanged.
        ReactionType.NONE -> ArrayList(reactions.mapNotNull { reaction ->
            if (reaction.reactionType == ReactionType.LIKE) {
                // A count already at zero or below also gives a non-positive value and is dropped.
                val newCount = reaction.count - 1
                if (newCount > 0) reaction.copy(count = newCount) else null
            } else {
                reaction
            }
        })
    }
}
